/*
 * Serves as the section 7 menu: clicking one of sixteen subsection views opens the matching
 * page_section_7_N activity. onCreate also initializes OneSignal push notifications, configures
 * the WebView, obtains the Firebase Analytics instance and builds an adaptive banner that stays
 * hidden until it loads. Unlike the subsection pages, it requests no interstitial. The banner is
 * requested only after MobileAds initialization completes, and onDestroy releases it.
 */
package com.obbevel.ItalianFood.activities;

import android.content.Intent;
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

public class page_section_7 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * The width in dp is the pixel width divided by density and truncated; e.g. 720 px at density
     * 2.0 gives 360, and the adaptive banner is sized for the current orientation.
     */
    private AdSize buildAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called only from the MobileAds initialization callback, after adView already has its unit
     * id, size and listener.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_section_7;
    }

    /**
     * Maps the clicked view's id to a subsection activity; e.g. the view id_s7_3 opens
     * page_section_7_3. Any unmatched id returns from the default branch, so startActivity only
     * ever gets a non-null intent.
     */
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.id_s7_1:
                // The application context only serves to name the target class; the launch itself
                // goes through this activity's startActivity.
                intent = new Intent(getApplicationContext(), page_section_7_1.class);

                break;
            case R.id.id_s7_2:
                intent = new Intent(getApplicationContext(), page_section_7_2.class);

                break;
            case R.id.id_s7_3:
                intent = new Intent(getApplicationContext(), page_section_7_3.class);

                break;
            case R.id.id_s7_4:
                intent = new Intent(getApplicationContext(), page_section_7_4.class);

                break;
            case R.id.id_s7_5:
                intent = new Intent(getApplicationContext(), page_section_7_5.class);

                break;
            case R.id.id_s7_6:
                intent = new Intent(getApplicationContext(), page_section_7_6.class);

                break;
            case R.id.id_s7_7:
                intent = new Intent(getApplicationContext(), page_section_7_7.class);

                break;
            case R.id.id_s7_8:
                intent = new Intent(getApplicationContext(), page_section_7_8.class);

                break;
            case R.id.id_s7_9:
                intent = new Intent(getApplicationContext(), page_section_7_9.class);

                break;
            case R.id.id_s7_10:
                intent = new Intent(getApplicationContext(), page_section_7_10.class);

                break;
            case R.id.id_s7_11:
                intent = new Intent(getApplicationContext(), page_section_7_11.class);

                break;
            case R.id.id_s7_12:
                intent = new Intent(getApplicationContext(), page_section_7_12.class);

                break;
            case R.id.id_s7_13:
                intent = new Intent(getApplicationContext(), page_section_7_13.class);

                break;
            case R.id.id_s7_14:
                intent = new Intent(getApplicationContext(), page_section_7_14.class);

                break;
            case R.id.id_s7_15:
                intent = new Intent(getApplicationContext(), page_section_7_15.class);

                break;
            case R.id.id_s7_16:
                intent = new Intent(getApplicationContext(), page_section_7_16.class);

                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OneSignal settings are collected on the builder and take effect only when init() runs at
        // the end of the chain.
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications received while the app is in the foreground appear as system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Unsubscribes the device from push when the user turns notifications off for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
        adContainer = this.findViewById(R.id.id_FrameLayout);
        // Hidden from the start; only the banner listener below can make it visible.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The ad needs its unit id and size set before loadAd, which happens later in the
        // initialization callback.
        adView.setAdSize(buildAdSize());

        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // Hiding the container again on failure keeps an empty container from taking up
                // space.
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }
        });

        // The banner load waits until the SDK reports that initialization has finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                loadBannerAd();

            }
        });
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }
}
