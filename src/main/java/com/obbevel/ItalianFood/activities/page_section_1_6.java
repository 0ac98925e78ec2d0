/*
 * Shows one bundled HTML recipe page in a WebView with JavaScript and DOM storage enabled, with an
 * adaptive banner below it and one interstitial ad. onCreate sets up the WebView, builds the
 * banner hidden inside its container, and starts the Mobile Ads SDK. Only after the SDK reports
 * that initialization is complete does it request the interstitial and then the banner. The banner
 * listener shows or hides the container, and the interstitial load callback stores the ad in a
 * field and shows it right away.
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

public class page_section_1_6 extends AbstractDrawerActivity{

    private WebView webView;
    private FrameLayout adContainer;

    @Override
    public int getLayoutId() {
        // Same layout resource as the other one-page screens here, so it must contain the webview
        // and id_FrameLayout views looked up below.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The android_asset file URL reads the page from the APK's assets rather than the network.
        webView.loadUrl("file:///android_asset/1-6.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //Инициализация баннера
        adContainer = findViewById(R.id.id_FrameLayout);
        // The container starts hidden so no empty strip appears before a banner arrives; only
        // onAdLoaded makes it visible.
        adContainer.setVisibility(View.GONE);
        // The banner is built in code so its size can come from the current screen width before it
        // joins the container.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed request hides the container again, leaving no blank space under the
                // page.
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Ad requests wait for SDK initialization; the callback asks for the interstitial first,
        // then the banner.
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
     * Declared after onCreate but assigned there; loadBanner and onDestroy both dereference it.
     */
    private  AdView adView;

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Pixels divided by density give dp, which the adaptive size call expects; 1080 px at
        // density 2.625 gives 411.43, truncated by the cast to 411 dp.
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
     * Holds the latest loaded interstitial; set to null when a load fails.
     */
    InterstitialAd interstitialAd;

    private void loadInterstitial(AdRequest request) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                request, new Section1_6Interstitial(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage() );
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        // The ad is not shown over an activity that is finishing or already
                        // destroyed.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_1_6.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Inside this anonymous class, this is the load callback object, not the
                        // activity.
                        interstitialAd.setFullScreenContentCallback(new AdCallbackSection1_6(this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner view before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }


}
