package com.obbevel.ItalianFood.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obbevel.ItalianFood.R;
import com.obbevel.ItalianFood.activities.base.AbstractDrawerActivity;
import com.obbevel.ItalianFood.activities.base.ActivityHelper;

/**
 * Same layout and ad flow as the other recipe pages, showing its own HTML asset.
 */
public class page_section_2_9 extends AbstractDrawerActivity {

    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    private WebView webView; // WebView

    /**
     * Converts pixels to dp; for example 720 px at density 2.0 gives a 360 dp wide banner.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    private void requestInterstitial() {
        // Interstitial
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    //Interstitial
    private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest) {

        // Asynchronous load; one of the two callbacks below runs per request.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new Section2_9Interstitial(this) {

            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull com.google.android.gms.ads.LoadAdError adError) {
                Log.e("TAG", adError.getMessage());
                // Failure leaves no stale ad behind.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@androidx.annotation.NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                page_section_2_9.this.interstitialAd = interstitialAd;

                Log.e("TAG", "onAdLoaded");

                // Shows the interstitial immediately on load.
                if (page_section_2_9.this.interstitialAd != null && !isFinishing() && !isDestroyed()) {

                    page_section_2_9.this.interstitialAd.show(page_section_2_9.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // Interstitial.
                page_section_2_9.this.interstitialAd.setFullScreenContentCallback(new InterstitialCallbackSection2_9(this));

            }

        });

    }

    private void loadBanner() {
        // Create an ad request.
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder()
                        .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() { return R.layout.page; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //My Page
        webView = (WebView) findViewById(R.id.webview); //Web
        // Set before loading so the first navigation is handled by this client.
        webView.setWebViewClient(new PageWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/2-125.html");

        //JavaScript
        WebSettings webSettingsV1 = webView.getSettings();
        webSettingsV1.setJavaScriptEnabled(true);
        webSettingsV1.setDomStorageEnabled(true);

        // Banner

        // Initialize a FrameLayout instance called adContainer which is used to load
        // the ads in the layout
        adContainer = (FrameLayout) findViewById(R.id.id_FrameLayout);
        // Hidden until the banner listener reports a loaded ad.
        adContainer.setVisibility(View.GONE);

        //Banner.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        //Set listener
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {

                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }
        });
        // Both loads wait for SDK initialization to finish.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBanner();
            }
        });

        // Runs after all views and ad setup in this method.
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

}
