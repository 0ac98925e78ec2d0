/*
 * Displays one bundled HTML page in a WebView inside a drawer activity and surrounds it with AdMob
 * ads. onCreate sets up the WebView, builds an adaptive banner sized to the screen width, and puts
 * it in a container that stays hidden until a banner actually loads. The activity requests both
 * ads only after MobileAds.initialize reports completion. The interstitial is shown as soon as it
 * arrives if the activity is still alive. onDestroy releases the banner view before the base class
 * tears down.
 */
package com.obbevel.ItalianFood.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class page_section_10_4 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout adContainer;
    /**
     * Created in onCreate and read by loadBannerAd and onDestroy, so it must be assigned before
     * either of them runs.
     */
    private AdView bannerAdView;
    /**
     * Null until an interstitial load succeeds, and set back to null when a load fails; only the
     * load callback writes it.
     */
    InterstitialAd interstitialAd = null;

    /**
     * Converts the screen width from pixels to dp, truncating toward zero, and asks the SDK for an
     * anchored adaptive banner of that width. For example, a 1080 px screen at density 2.75 gives
     * 392.7, so the banner is requested 392 dp wide.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Ad size for the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no targeting and passes it on; it is called only from the SDK
     * initialization callback in onCreate.
     */
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    /**
     * Loads an interstitial for the unit id in R.string.interstitial_id, and the result arrives
     * asynchronously in the anonymous callback, possibly after the user has left the page.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new Section10_4Interstitial(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        // The activity may be finishing or destroyed by the time the ad arrives;
                        // in that case showing is skipped and only logged.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_10_4.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Here this refers to the anonymous load callback, not the activity, and
                        // that object is what gets passed to the PageSection10_4AdCallback
                        // constructor.
                        interstitialAd.setFullScreenContentCallback(new PageSection10_4AdCallback(this));

                    }
                });
    }

    /**
     * Requests a banner into bannerAdView; the AdListener set in onCreate decides whether the
     * container becomes visible.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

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
        webView.loadUrl("file:///android_asset/10-4.html");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden up front so that no empty banner space shows while the ad is loading, or if it
        // never loads.
        adContainer.setVisibility(View.GONE);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        // AdView needs its unit id and size set before loadAd is called, and both are fixed here,
        // once, at creation.
        bannerAdView.setAdSize(getAdSize());
        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // On failure the container goes back to GONE, so the layout reserves no space for
                // a missing banner.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ad loads wait for SDK initialization, so bannerAdView and its listener must already
        // be set up by this point because loadBannerAd dereferences the field.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitialAd();
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the base class finishes destroying the activity.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
