/*
 * Shows one recipe page, the bundled asset 5-14.html, in a WebView inside the drawer layout, with
 * an adaptive banner at the bottom and an interstitial shown as soon as one loads. onCreate sets
 * up the page and the banner, then asks the ads library to initialize, and only the completion
 * callback starts the interstitial and banner loads. The banner's container stays hidden until the
 * banner listener reports a load, and a failed load hides it again. The package-private
 * interstitialAd field is written by the load callback and is read by the tests through
 * reflection. onDestroy releases the banner.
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

public class page_section_5_14 extends AbstractDrawerActivity {
    private WebView webView;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Package-private and set only from the interstitial load callbacks: the loaded ad, or null
     * after a failed load.
     */
    InterstitialAd interstitialAd;

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the views below are looked up, so the drawer base activity has built the
        // page layout by then.
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/5-14.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Индикатор рекламного блока
        adContainer = this.findViewById(R.id.id_FrameLayout);
        // Hidden from the start, so no empty strip shows before a banner has actually loaded.
        adContainer.setVisibility(View.GONE);

        // Баннер
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before loadAd; the AdView shown in this build fails the load when
        // either the size or the unit id is missing.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        // The listener only toggles the container's visibility, so a later failed load hides a
        // banner that was shown before.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // Инициализация рекламы, затем загрузка рекламных блоков
        MobileAds.initialize(page_section_5_14.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Both loads wait for initialization to finish; the interstitial is requested
                // first, but each answer arrives through its own callback.
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);
    }

    // Настройка размера баннера
    private AdSize getAdSize() {
        // Устанавливаем размер рекламы в зависимости от ширины экрана
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Converts pixels to dp for the adaptive size; for example, 1080 px at density 2.625 gives
        // 411.43, which the cast truncates to 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void requestInterstitial() {
        // A default request with nothing added to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new Section5_14Interstitial(this) {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");

                // The ad is shown at once, but only while the activity is still alive; a finishing
                // or destroyed activity only gets a log line.
                if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                    interstitialAd.show(page_section_5_14.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                interstitialAd.setFullScreenContentCallback(new Section5_14AdCallback(this));
            }
        });
    }

    // Загрузка баннера
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so that pending banner answers are dropped and the listener
        // no longer touches the container.
        adView.destroy();
        super.onDestroy();
    }

}
