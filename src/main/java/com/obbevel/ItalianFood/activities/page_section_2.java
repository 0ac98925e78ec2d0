/*
 * Acts as the menu screen for section two. It starts OneSignal push notifications and Firebase
 * Analytics, adds an adaptive banner that stays hidden until an ad loads, and sends taps on its
 * twenty entries to matching detail activities. Ads are requested only after the Mobile Ads SDK
 * finishes initializing. This screen loads only a banner and no interstitial. The detail pages it
 * opens each show their own banner and interstitial.
 */
package com.obbevel.ItalianFood.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obbevel.ItalianFood.R;
import com.obbevel.ItalianFood.activities.base.AbstractDrawerActivity;
import com.obbevel.ItalianFood.activities.base.ActivityHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_section_2 extends AbstractDrawerActivity {

    private FrameLayout adContainer;
    private AdView adView;

    private WebView webView;

    @Override
    public int getLayoutId() {
        // Uses its own page_section_2 layout, which holds the clickable section entries, the
        // webview and the banner container.
        return R.layout.page_section_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OneSignal Initialization
        OneSignal.Builder builder = OneSignal.startInit(this);
        // When the app is in the foreground, incoming pushes still show as system notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // With this on, the device is unsubscribed from pushes while the user has notifications
        // turned off for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Gets the Firebase Analytics instance for this context; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();


        //Инициализация баннера
        adContainer = findViewById(R.id.id_FrameLayout);
        // The banner container stays gone until the listener reports a loaded ad.
        adContainer.setVisibility(View.GONE);
        // The banner is created in code so its adaptive size can be worked out from the screen
        // width first.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed banner load hides the container again.
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Unlike the detail pages, initialization here triggers only the banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBanner();
            }
        });
        ActivityHelper.setup(this, null);
    }

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Pixel width over density gives dp; a 720 px screen at density 2.0 gives 360 dp, and the
        // int cast drops any fraction.
        int adWidth = (int) (widthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //Загрузка баннера
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs only from the initialization callback, once adView has its unit id, size and
        // listener.
        adView.loadAd(adRequest);
    }

    /**
     * Handles taps on the section entries. The tapped view's id picks the target page: id_s2_N
     * opens page_section_2_N for N from 1 to 20. For example, id_s2_7 starts page_section_2_7.
     */
    public void onClick(View view) {
            Intent intent = null;
            // Each case builds an Intent from the application context for one detail activity. An
            // id not listed leaves intent null.
            switch (view.getId()) {
                case R.id.id_s2_1:
                    intent = new Intent(this.getApplicationContext(), page_section_2_1.class);
                    break;
                case R.id.id_s2_2:
                    intent = new Intent(this.getApplicationContext(), page_section_2_2.class);
                    break;
                case R.id.id_s2_3:
                    intent = new Intent(this.getApplicationContext(), page_section_2_3.class);
                    break;
                case R.id.id_s2_4:
                    intent = new Intent(this.getApplicationContext(), page_section_2_4.class);
                    break;
                case R.id.id_s2_5:
                    intent = new Intent(this.getApplicationContext(), page_section_2_5.class);
                    break;
                case R.id.id_s2_6:
                    intent = new Intent(this.getApplicationContext(), page_section_2_6.class);
                    break;
                case R.id.id_s2_7:
                    intent = new Intent(this.getApplicationContext(), page_section_2_7.class);
                    break;
                case R.id.id_s2_8:
                    intent = new Intent(this.getApplicationContext(), page_section_2_8.class);
                    break;
                case R.id.id_s2_9:
                    intent = new Intent(this.getApplicationContext(), page_section_2_9.class);
                    break;
                case R.id.id_s2_10:
                    intent = new Intent(this.getApplicationContext(), page_section_2_10.class);
                    break;
                case R.id.id_s2_11:
                    intent = new Intent(this.getApplicationContext(), page_section_2_11.class);
                    break;
                case R.id.id_s2_12:
                    intent = new Intent(this.getApplicationContext(), page_section_2_12.class);
                    break;
                case R.id.id_s2_13:
                    intent = new Intent(this.getApplicationContext(), page_section_2_13.class);
                    break;
                case R.id.id_s2_14:
                    intent = new Intent(this.getApplicationContext(), page_section_2_14.class);
                    break;
                case R.id.id_s2_15:
                    intent = new Intent(this.getApplicationContext(), page_section_2_15.class);
                    break;
                case R.id.id_s2_16:
                    intent = new Intent(this.getApplicationContext(), page_section_2_16.class);
                    break;
                case R.id.id_s2_17:
                    intent = new Intent(this.getApplicationContext(), page_section_2_17.class);
                    break;
                case R.id.id_s2_18:
                    intent = new Intent(this.getApplicationContext(), page_section_2_18.class);
                    break;
                case R.id.id_s2_19:
                    intent = new Intent(this.getApplicationContext(), page_section_2_19.class);
                    break;
                case R.id.id_s2_20:
                    intent = new Intent(this.getApplicationContext(), page_section_2_20.class);
                    break;
            }
            // Taps on views not in the switch start nothing.
            if (intent != null) {
                startActivity(intent);
            }
        }

    @Override
    protected void onDestroy() {
        // Frees the banner view before the base class finishes destruction.
        adView.destroy();
        super.onDestroy();
    }
    }
