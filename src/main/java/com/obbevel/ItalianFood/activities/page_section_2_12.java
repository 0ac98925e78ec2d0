/*
 * Presents the bundled HTML page for entry twelve of section two in a WebView, together with a
 * width-adaptive banner and an interstitial. onCreate prepares the WebView and a hidden banner
 * container, then starts the Mobile Ads SDK. Its completion callback requests the interstitial and
 * then the banner. The banner listener makes the container visible or hidden, and the loaded
 * interstitial is kept in a field and shown at once if the activity is still alive.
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

public class page_section_2_12 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout adContainer;

    @Override
    public int getLayoutId() {
        // Shared single-page layout; it must hold the webview and id_FrameLayout views used below.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Read from the app's assets through the android_asset file scheme.
        webView.loadUrl("file:///android_asset/2-s2-12.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //Инициализация баннера
        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a successful load, so no empty space is left below the page.
        adContainer.setVisibility(View.GONE);
        // The banner is created in code so its adaptive size can depend on the screen.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The width used is that of the display when the activity is created.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Hides the container when the banner fails to load.
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Both ad loads start only after SDK initialization; the interstitial is requested first.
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
     * Assigned in onCreate; loadBanner and onDestroy use it.
     */
    private  AdView adView;

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Gives dp width; 1440 px at density 4.0 gives 360 dp, and fractional parts are truncated.
        int adWidth = (int) (widthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //Загрузка баннера
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only called once the SDK is ready and the banner is fully configured.
        adView.loadAd(adRequest);
    }

    // Interstitial
    private void requestInterstitial() {
        loadInterstitial(new AdRequest.Builder().build());
    }
    /**
     * Most recent interstitial, or null after a failed load.
     */
    InterstitialAd interstitialAd;

    private void loadInterstitial(AdRequest request) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                request, new Section2_12Interstitial(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Clearing on failure keeps an ad from an earlier load out of the field.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        // Presenting over a finishing or destroyed activity is avoided.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_2_12.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Inside the anonymous callback, this is the callback object, which
                        // PageSection2_12AdCallback receives.
                        interstitialAd.setFullScreenContentCallback(new PageSection2_12AdCallback(this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner view before the activity's base teardown.
        adView.destroy();
        super.onDestroy();
    }
}
