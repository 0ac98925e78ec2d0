/*
 * Shows the bundled page 3-11.html in a WebView with scripts and DOM storage enabled, along with
 * an adaptive banner and an interstitial. onCreate configures the page, builds the banner hidden
 * in its container and starts Mobile Ads initialization. Once that finishes, the interstitial is
 * requested, then the banner. A loaded interstitial is shown at once if the activity is still
 * alive. The banner container appears only on a successful load, and onDestroy frees the banner.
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

public class page_section_3_11 extends AbstractDrawerActivity {

    /**
     * Created in onCreate rather than inflated; loadBanner and onDestroy rely on it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    private WebView webView; // WebView

    /**
     * Gets the screen width in dp for an anchored adaptive banner; for example 1440 px at density
     * 4.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Package-private; set when an ad loads and cleared when loading fails.
     */
    InterstitialAd interstitialAd;

    private void requestInterstitial() {
        // Interstitial
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs once per onCreate from the initialization callback, so each visit loads its own
        // interstitial.
        loadInterstitial(adRequest);
    }

    // Interstitial
    private void loadInterstitial(AdRequest adRequest) {

        // The load is asynchronous, with the unit id taken from the interstitial_id resource; its
        // outcome reaches one of the overrides below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new Section3_11Interstitial(this) {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.e("TAG", adError.getMessage());
                // There is no retry, so a failure means no interstitial on this visit.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The parameter shadows the field, hence the qualified reference to the outer
                // instance.
                page_section_3_11.this.interstitialAd = interstitialAd;

                Log.e("TAG", "onAdLoaded");

                // Skips showing when the load finished after the user left, that is, once the
                // activity is finishing or destroyed.
                if (page_section_3_11.this.interstitialAd != null && !isFinishing() && !isDestroyed()) {
                    page_section_3_11.this.interstitialAd.show(page_section_3_11.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // Attached only after show() has been called; this inside the anonymous class is
                // the load callback, and that is what the constructor receives.
                page_section_3_11.this.interstitialAd.setFullScreenContentCallback(new InterstitialCallbackSection3_11(this));

            }
        });

    }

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

        webView = findViewById(R.id.webview); //Web
        webView.setWebViewClient(new PageWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/3-11.html");

        // JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Gives the page's scripts access to Web Storage.
        webSettings.setDomStorageEnabled(true);

        // Banner

        // Initialize a FrameLayout instance called adContainer which is used to load
        // the ads in the layout
        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until onAdLoaded, so no empty strip shows while loading or after a failure.
        adContainer.setVisibility(View.GONE);

        //Banner.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            // Size and unit id must both be set before loadAd, which is deferred until
            // initialization.
            adView.setAdSize(getAdSize());
            adContainer.addView(adView);

        //Set listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // The container is hidden again and no further request is made.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {

                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }

        });
        // Both ad requests wait for SDK initialization; adView has already been assigned by then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // adView exists only if onCreate ran, which this assumes.
        adView.destroy();
        super.onDestroy();
    }

}
