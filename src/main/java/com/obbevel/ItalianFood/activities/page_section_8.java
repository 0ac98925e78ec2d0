/*
 * Backs the section 8 screen, which has a WebView, a banner ad and a click handler that opens
 * section 8.1. onCreate configures OneSignal push notifications, obtains Firebase Analytics and
 * sets up the WebView. It then builds an adaptive banner in a hidden container that the banner's
 * listener shows or hides. The banner is loaded only after MobileAds reports initialization.
 * Unlike the numbered detail pages, this screen uses its own layout and requests no interstitial;
 * onDestroy releases the banner.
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

public class page_section_8 extends AbstractDrawerActivity {
    // WebView
    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize createAdSize() {
        float density  = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner(){

        // create parameter for request
        // and load banner
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns at once; success or failure arrives later through the AdListener set in
        // onCreate.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // Unlike the detail pages, this screen has its own layout, which must hold the webview and
        // id_FrameLayout views looked up in onCreate.
        return R.layout.page_section_8;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Notifications that arrive while the app is in the foreground are still shown as system
        // notifications. The device is unsubscribed when the user turns notifications off, and
        // init() applies these builder settings.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");

        //可以执行JavaScript代码
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Obtains the analytics instance for this context; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);
        Intent fai = getIntent();
        fai.getAction();
        fai.getData();

        // admob
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner arrives, so no empty strip shows while the ad is loading or after
        // it fails.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.admob_banner_id));

        // create size and deploy the banner
        adView.setAdSize(createAdSize());
        // The AdView is built in code, so it only appears once it is added to the container.
        bannerContainer.addView(adView);

        // and add listener for loading banner
        AdListener cb = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        };
        adView.setAdListener(cb);

        // Only the banner waits for SDK initialization here; this screen requests no interstitial.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                loadBanner();
            }
        });
        ActivityHelper.setup(this, null);
    }

    public void onClick(View v) {
        // Dispatches on the clicked view's id. id_s8_1 starts page_section_8_1 from the
        // application context and returns, and any other id falls into the empty default and does
        // nothing.
        switch (v.getId()) {
            case R.id.id_s8_1:
                Intent intent = new Intent(getApplicationContext(), page_section_8_1.class);
                startActivity(intent);
                return;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the banner's resources before the base class tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
