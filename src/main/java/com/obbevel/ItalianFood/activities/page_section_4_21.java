/*
 * Displays the bundled page 4-21.html in a WebView within the drawer activity, with banner and
 * interstitial ads. onCreate sets up the WebView, creates a banner sized for the screen width with
 * its container hidden, and calls MobileAds.initialize. Once initialization completes,
 * requestInterstitial hands a request to loadInterstitial, and loadBannerAd requests the banner.
 * The banner listener toggles the container, the interstitial is shown as soon as it loads, and
 * onDestroy destroys the banner view.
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

public class page_section_4_21 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * The current interstitial, assigned when a load succeeds and reset to null when one fails.
     */
    InterstitialAd interstitialAd;

    /**
     * Converts the screen width from pixels to dp for an adaptive banner in the current
     * orientation. Example: 1440 pixels at density 3.5 gives 411.43, truncated to 411 by the cast.
     */
    private AdSize getAdSize() {
        // Ad width in dp, taken from the screen width in pixels.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }
    /**
     * Makes a plain request and forwards it; it is reached only through the MobileAds
     * initialization callback.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The load is handled by an anonymous subclass of Section4_21Interstitial, which is given
        // the activity when constructed.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new Section4_21Interstitial(this) {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("TAG", error.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");

                // The finishing and destroyed checks keep the ad from being shown when the load
                // completes after the activity has begun closing.
                if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                    interstitialAd.show(page_section_4_21.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // Because this sits inside the anonymous callback, Section4_21AdCallback receives
                // the load callback object, not the activity.
                interstitialAd.setFullScreenContentCallback(new Section4_21AdCallback(this));
            }
        });
    }

    /**
     * Loads into the adView that onCreate created, sized and added to the container.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    /**
     * Ad requests are deferred to the SDK initialization callback, after the WebView and banner
     * view are fully set up.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs right after super.onCreate, so the layout in place by then must hold webview
        // and id_FrameLayout.
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        this.webView.loadUrl("file:///android_asset/4-21.html");

        // Takes the settings a second time after loadUrl; DOM storage is turned on here, once
        // loading is under way.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until the banner listener reports a loaded ad.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));

        // The size is applied before any request, because loadAd is called only later, in
        // loadBannerAd.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // On a failed load the container is hidden once more.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner first, then lets the base class finish destroying the activity.
        adView.destroy();
        super.onDestroy();
    }

}
