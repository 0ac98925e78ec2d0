/*
 * Displays one bundled HTML page in a WebView with JavaScript and DOM storage on, framed by a
 * banner and an interstitial ad. onCreate configures the WebView, places an adaptive AdView in a
 * container that starts hidden, and attaches a listener that shows or hides that container. The
 * Mobile Ads SDK is then initialized, and its callback requests the interstitial and then the
 * banner. The interstitial shows itself as soon as it loads, and onDestroy destroys the banner.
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

public class page_section_1_1 extends AbstractDrawerActivity {

    private WebView webView;

    /**
     * GONE from creation; only a successful banner load makes it VISIBLE.
     */
    private FrameLayout bannerContainer;
    private AdView bannerAd;

    /**
     * Set to the interstitial received in onAdLoaded and reset to null when a load fails.
     */
    InterstitialAd interstitialAd;

    /**
     * The adaptive size call expects dp, so the pixel width is divided by density. For example,
     * 720 px at density 2.0 gives exactly 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        float adWidthPixels = this.getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request; its only caller is the initialization callback.
     */
    private void requestInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        loadInterstitial(request);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // Uses the interstitial_id string resource as the unit id, and an anonymous
        // Section1_1Interstitial built with this activity receives the load outcome.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new Section1_1Interstitial(this) {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("TAG", adError.getMessage());
                        // The error message is logged, then the stored ad is dropped.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The qualified name is needed because the parameter hides the field of
                        // the same name.
                        page_section_1_1.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        // The ad is shown only if the activity is still running; a finishing or
                        // destroyed activity just logs that the ad was not shown.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            page_section_1_1.this.interstitialAd.show(page_section_1_1.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // this here is the anonymous load callback, which is what
                        // InterstitialCallbackSection1_1 is built with; it is attached after show
                        // has been called.
                        page_section_1_1.this.interstitialAd.setFullScreenContentCallback(new InterstitialCallbackSection1_1(this));
                    }

                });
    }

    /**
     * bannerAd already has its unit id, size and listener by the time the initialization callback
     * reaches this.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/1-1.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        bannerContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAd.setAdSize(getAdSize());
        bannerContainer.addView(bannerAd);

        // A failed load keeps the container GONE, and a successful one shows it.
        bannerAd.setAdListener(new AdListener() {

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

        // Neither ad is requested until the SDK finishes initializing, and the interstitial is
        // requested before the banner.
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
        // The banner is destroyed before the base class tears the activity down.
        bannerAd.destroy();
        super.onDestroy();
    }
}
