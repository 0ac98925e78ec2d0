/*
 * Displays the bundled 6-4 page in a WebView together with an adaptive banner and a full-screen
 * interstitial ad. onCreate configures the WebView, builds the banner inside a hidden container
 * and starts MobileAds initialization. The interstitial and then the banner are requested only
 * from that initialization callback. The interstitial is shown as soon as it loads if the page is
 * still open, while the banner container turns visible only when a banner loads. onDestroy
 * releases the banner view.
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

public class page_section_6_4 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Set by loadInterstitial's callbacks: the loaded ad on success, null on failure, and only
     * read inside onAdLoaded.
     */
    InterstitialAd interstitialAd;

    /**
     * Divides the screen width in pixels by density to get the width in dp, which the adaptive
     * size call takes; e.g. 1080 px at density 2.75 gives 392.7, cast down to 392.
     */
    private AdSize buildAdSize(){
        float widthPixels=getResources().getDisplayMetrics().widthPixels;
        float density=getResources().getDisplayMetrics().density;
        int adWidth=(int)(widthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }


    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The constructor argument this is evaluated outside the anonymous class, so the callback
        // base receives the activity; the ad unit id comes from the interstitial_id string.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new Section6_4Interstitial(this) {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("TAG", adError.getMessage());
                // Drops any earlier ad; no retry is made, so this visit to the page shows no
                // interstitial after a failure.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");

                // ad comes straight from onAdLoaded, so the else branch only runs if the callback
                // is handed null or this page is no longer open.
                if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                    interstitialAd.show(page_section_6_4.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Here this is the anonymous load callback, not the activity, and the full-screen
                // callback is attached only after show has been called.
                interstitialAd.setFullScreenContentCallback(new Section6_4AdCallback(this));
            }
        });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/6-4.html");
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        adContainer = this.findViewById(R.id.id_FrameLayout);
        // Kept hidden until a banner actually loads, so no empty strip appears while loading or
        // after a failure.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Unit id and size are set before loadAd, which runs only later from the initialization
        // callback.
        adView.setAdSize(buildAdSize());

        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }
        });

        // Ads are requested only after the SDK reports that initialization is complete, the
        // interstitial first and then the banner.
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
        // Destroys the banner before the activity's own teardown runs.
        adView.destroy();
        super.onDestroy();
    }


}
