/*
 * Displays one recipe page from a bundled HTML asset in a WebView, together with a banner and an
 * interstitial ad. onCreate loads the page, places the banner in a hidden container, and starts
 * MobileAds; only when initialization completes does it request the interstitial and then the
 * banner. When the interstitial loads it is stored and shown immediately if the activity is still
 * alive, and onDestroy releases the banner.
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

/**
 * Recipe page for item 4 of section 2. It shows one bundled HTML page with an adaptive banner and
 * an interstitial that opens on load.
 */
public class page_section_2_4 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Starts as GONE, becomes visible when a banner loads, and is hidden again if loading fails.
     */
    private FrameLayout adContainer;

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
        webView.loadUrl("file:///android_asset/2-120.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //Инициализация баннера
        adContainer = findViewById(R.id.id_FrameLayout);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Set before any loadAd call, which happens only later from the initialization callback.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Ad loading waits for SDK initialization; by then adView has been created above, so
        // loadBanner can use it safely in this order.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBanner();
            }
        });
        ActivityHelper.setup(this, null);
    }

    /**
     * Assigned in onCreate and read by loadBanner and onDestroy, so both depend on onCreate having
     * run.
     */
    private  AdView adView;

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Gives the dp width for the adaptive size: 1080 px at density 2.625 gives 411.4, which
        // the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //Загрузка баннера
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Interstitial
    private void requestInterstitial() {
        loadInterstitial(new AdRequest.Builder().build());
    }
    /**
     * Holds the loaded ad on success and null after a failed load.
     */
    InterstitialAd interstitialAd;

    private void loadInterstitial(AdRequest request) {
        // The load completes asynchronously through one of the two overrides below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                request, new Section2_4Interstitial(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        // The ad is shown only while the activity is neither finishing nor
                        // destroyed; otherwise it is stored without being shown.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_2_4.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Inside this anonymous class, this is the load callback, so the callback
                        // object rather than the activity is passed here.
                        interstitialAd.setFullScreenContentCallback(new Section2_4AdCallback(this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Frees the banner view before the base class tears down the activity.
        adView.destroy();
        super.onDestroy();
    }
}
