/*
 * Shows the 10-1 page from the app's assets in a WebView with a banner and an interstitial ad.
 * onCreate sets up the views and the banner listener, then starts MobileAds initialization; when
 * it completes the interstitial is requested first, then the banner. The banner container stays
 * hidden until a banner loads, a loaded interstitial is shown at once while the activity is alive,
 * and onDestroy releases the banner.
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

public class page_section_10_1 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView bannerAd;
    /**
     * Package-private; the last loaded interstitial, set back to null when a load fails.
     */
    InterstitialAd interstitialAd;

    /**
     * Converts screen width to dp with float division and truncation; 1080 px at density 3.0 gives
     * exactly 360 dp.
     */
    private AdSize getAdSize() {
        int widthPixel = this.getResources().getDisplayMetrics().widthPixels;
        float density = this.getResources().getDisplayMetrics().density;
        int adWidth = (int)(widthPixel / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.loadInterstitial(adRequest);
    }

    /**
     * Requests the unit named by the interstitial_id resource; success and failure arrive
     * asynchronously in the anonymous callback.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest, new Section10_1Interstitial(this) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");
                // The activity may be closing by the time the load returns, so the ad is only
                // shown while it is neither finishing nor destroyed.
                if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                    interstitialAd.show(page_section_10_1.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // This refers to the anonymous load callback, not the activity; attaching happens
                // after show() is called and also when the ad was not shown.
                interstitialAd.setFullScreenContentCallback(new Section10_1FullScreenCallback(this));
            }
        });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.webView = this.findViewById(R.id.webview);
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl("file:///android_asset/10-1.html");
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        this.bannerContainer = this.findViewById(R.id.id_FrameLayout);
        // Hidden until the banner listener reports a successful load.
        this.bannerContainer.setVisibility(View.GONE);

        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(this.getString(R.string.admob_banner_id));
        this.bannerAd.setAdSize(this.getAdSize());
        this.bannerContainer.addView(this.bannerAd);

        this.bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

        });
        // Ad requests wait for initialization, so bannerAd and its listener already exist when
        // they run.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadInterstitial();
                loadBannerAd();
            }
        });
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, which onCreate always creates.
        bannerAd.destroy();
        super.onDestroy();
    }

}
