/*
 * Shows the bundled page 3-17.html in a WebView with JavaScript and DOM storage turned on,
 * alongside an adaptive banner and a full-screen interstitial ad. onCreate wires up the page, then
 * creates the banner inside a hidden container. It requests both ads only after
 * MobileAds.initialize signals completion. The interstitial load callback stores and immediately
 * shows the ad if the activity is still open, and the banner listener toggles the container on
 * success or failure.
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

public class page_section_3_17 extends AbstractDrawerActivity {
    private WebView webView;

    private FrameLayout bannerContainer;
    private AdView bannerAd;
    /**
     * Updated by the load callback: the new ad on success, null on failure; only onAdLoaded reads
     * it in this class.
     */
    InterstitialAd interstitialAd;

    private AdSize computeAdSize() {
        // Screen width in dp, used as the banner width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // A 1440 px screen at density 3.5 yields 411.4, which the cast truncates to 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        requestInterstitial(adRequest);
    }

    private void requestInterstitial(AdRequest adRequest) {
        // Loading runs in the background, and the outcome is delivered to one of the two overrides
        // defined here.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest, new Section3_17Interstitial(this) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                page_section_3_17.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                page_section_3_17.this.interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                // The field was just set from a non-null callback argument, so the ad is shown on
                // every successful load while this page is still open.
                if (page_section_3_17.this.interstitialAd != null && !isFinishing() && !isDestroyed()) {
                    // Because loading is asynchronous, the finishing and destroyed checks stop the
                    // ad from appearing over a page that is already closing.
                    page_section_3_17.this.interstitialAd.show(page_section_3_17.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // this here is the enclosing anonymous load callback, not page_section_3_17, so
                // the ad callback is built from that object.
                interstitialAd.setFullScreenContentCallback(new Section3_17AdCallback(this));
            }
        });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.bannerAd.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // Shared page layout; onCreate needs it to contain R.id.webview and R.id.id_FrameLayout.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Page content
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        // this will enable the javascript settings
        webView.getSettings().setJavaScriptEnabled(true);
        // this will load the local page
        webView.loadUrl("file:///android_asset/3-17.html");
        // this will enable the javascript
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // this will enable the Local Storage
        webSettings.setDomStorageEnabled(true);
        //Banner ads
        this.bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept GONE so no blank strip appears before the first banner arrives.
        this.bannerContainer.setVisibility(View.GONE);

        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(this.getString(R.string.admob_banner_id));
        // The size is set before any loadAd call, which is issued only from the initialization
        // callback.
        this.bannerAd.setAdSize(this.computeAdSize());
        this.bannerContainer.addView(this.bannerAd);

        this.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // On failure the container collapses again, freeing the space for the page.
                bannerContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ad loads wait for initialization, and the interstitial request comes before the
        // banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadInterstitial();
                loadBannerAd();
            }
        });
        //Page logic
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner built in onCreate ahead of the base class's teardown.
        bannerAd.destroy();
        super.onDestroy();
    }
}
