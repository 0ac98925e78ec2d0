/*
 * Shows the packaged 11-6.html page in a WebView, with a banner ad and an interstitial ad added.
 * onCreate configures the WebView, mounts a code-created banner in a container that starts hidden,
 * and kicks off Mobile Ads initialization. The interstitial and banner are requested, in that
 * order, only from the initialization-complete callback. The container is shown or hidden by
 * banner outcome, and a successfully loaded interstitial is stored and shown at once while the
 * activity remains alive.
 */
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class page_section_11_6 extends AbstractDrawerActivity {
    /**
     * Written by the interstitial load callback when an ad loads, and read only in that callback.
     */
    InterstitialAd interstitialAd;
    /**
     * Instantiated in onCreate; loadBannerAd and onDestroy use it unchecked, so onCreate must run
     * first.
     */
    private AdView bannerAdView;
    private FrameLayout adContainer;
    private WebView webView;

    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Pixel width over density, truncated: 1080 px at density 2.625 gives 411.43, so 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get the adaptive ad size for the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(page_section_11_6.this, adWidth);
    }

    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        page_section_11_6.this.loadInterstitialAd(adRequest);
    }
    private void loadInterstitialAd(AdRequest adRequest) {
        // Loads in the background; the result reaches one of the overrides below after this call
        // has returned.
        InterstitialAd.load(page_section_11_6.this, getResources().getString(R.string.interstitial_id),
                adRequest, new Section11_6Interstitial(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("TAG", loadAdError.getMessage());
                        // The failure is logged without a retry, so no interstitial appears for
                        // this visit.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Uses the outer this qualifier because the same-named parameter shadows
                        // the field.
                        page_section_11_6.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");

                        // Shows the ad at once on load, but not after the user has left and the
                        // activity is finishing or destroyed.
                        if (page_section_11_6.this.interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            page_section_11_6.this.interstitialAd.show(page_section_11_6.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        page_section_11_6.this.interstitialAd.setFullScreenContentCallback(new PageSection11_6AdCallback(this));
                    }
                });
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * onCreate expects R.id.webview and R.id.id_FrameLayout in this layout; findViewById returns
     * null otherwise.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/11-6.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Admob
        adContainer = findViewById(R.id.id_FrameLayout);
        // Collapsed until onAdLoaded, so a pending or failed banner leaves no empty space.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size is applied from the screen width before the view loads anything.
        bannerAdView.setAdSize(getAdSize());
        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Ad loading waits on initialization, whose callback can come after onCreate is done.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                page_section_11_6.this.requestInterstitialAd();
                page_section_11_6.this.loadBannerAd();
            }
        });

        ActivityHelper.setup(page_section_11_6.this, null);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the base class completes teardown.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
