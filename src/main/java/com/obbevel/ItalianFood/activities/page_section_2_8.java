/*
 * Shows the bundled page 2-124.html in a WebView with JavaScript and DOM storage on, plus an
 * adaptive banner and a full-screen interstitial. onCreate wires up the page and builds the banner
 * view hidden, then starts Mobile Ads initialization. Only when that initialization reports
 * completion are the interstitial and then the banner requested. The banner listener switches its
 * container's visibility, and the interstitial is shown as soon as it loads if the activity is
 * still alive. onDestroy releases the banner.
 */
package com.obbevel.ItalianFood.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class page_section_2_8 extends AbstractDrawerActivity {

    /**
     * Built in code rather than inflated, so it exists only once onCreate has run; loadBanner and
     * onDestroy both rely on that.
     */
    private AdView adView;
    private FrameLayout adContainer;
    private WebView webView;

    /**
     * Divides the pixel width by the density to get dp and asks the SDK for an anchored adaptive
     * banner of that width in the current orientation; for example 1080 px at density 2.625 gives
     * 411.43, truncated by the cast to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Package-private; holds the last ad handed to onAdLoaded and is set back to null when a load
     * fails.
     */
    InterstitialAd interstitialAd;

    // Interstitial
    private void requestInterstitial() {
        //Interstitial request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call starts a new load; it runs once per onCreate, from the initialization
        // callback.
        loadInterstitial(adRequest);
    }

    // Interstitial
    private void loadInterstitial(AdRequest adRequest) {

        // The ad unit comes from the interstitial_id string resource; the load is asynchronous and
        // its outcome arrives in exactly one of the two overrides below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new Section2_8Interstitial(this) {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Only logs and clears the field; no retry is made, so this visit shows no
                // interstitial.
                Log.e("TAG", adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The parameter shadows the field, so the outer instance is named to store it.
                page_section_2_8.this.interstitialAd = interstitialAd;

                Log.e("TAG", "onAdLoaded");

                // The load can finish after the user has left the page, so showing is skipped once
                // the activity is finishing or destroyed.
                if (page_section_2_8.this.interstitialAd != null && !isFinishing() && !isDestroyed()) {
                    page_section_2_8.this.interstitialAd.show(page_section_2_8.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // The callback is attached after show() has already been called, so it relies on the
                // show not firing callbacks synchronously.
                page_section_2_8.this.interstitialAd.setFullScreenContentCallback(new Section2_8AdCallback(this));

            }

        });

    }

    /**
     * Runs only after Mobile Ads initialization completes; the listener set in onCreate then
     * decides whether the container is shown.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //My Page
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/2-124.html");

        //JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // Banner

        // Initialize a FrameLayout instance called adContainer which is used to load
        // the ads in the layout
        adContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until onAdLoaded, so no empty strip shows while the banner loads or after it
        // fails.
        adContainer.setVisibility(View.GONE);

        //Banner.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Unit id and size must both be set before loadAd, which here waits for SDK
        // initialization.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        //Set listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Hides the container again on failure; no retry follows.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {

                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }

        });

        // Both ad requests wait for initialization to finish; adView is already assigned above, so
        // loadBanner finds it ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The interstitial is requested before the banner.
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // adView is only set in onCreate, so this assumes onCreate finished.
        adView.destroy();
        super.onDestroy();
    }

}
