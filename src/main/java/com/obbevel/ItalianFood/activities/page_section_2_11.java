/*
 * Loads one bundled HTML page, entry eleven of section two, into a WebView with JavaScript and DOM
 * storage turned on. It also adds an adaptive banner and an interstitial. The banner starts hidden
 * and is toggled by its listener as loads succeed or fail. After the Mobile Ads SDK reports it is
 * ready, the interstitial is requested first and the banner second. The interstitial is stored on
 * load and shown at once while the activity is still running.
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

public class page_section_2_11 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout adContainer;

    @Override
    public int getLayoutId() {
        // The shared page layout must supply the webview and id_FrameLayout views looked up in
        // onCreate.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The asset URL serves the HTML from inside the APK.
        webView.loadUrl("file:///android_asset/2-s2-11.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //Инициализация баннера
        adContainer = findViewById(R.id.id_FrameLayout);
        // Kept gone until a banner loads, so there is no empty gap under the page.
        adContainer.setVisibility(View.GONE);
        // The banner is built in code rather than XML so its width can be set from the display.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size is computed from the screen width when the activity is created.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed load hides the container again.
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Ad requests are held back until SDK initialization finishes; the interstitial request
        // goes first.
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
     * Initialized in onCreate; loadBanner and onDestroy depend on that.
     */
    private  AdView adView;

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Pixels to dp: 720 px at density 2.0 gives 360 dp, and any remainder is dropped by the
        // cast.
        int adWidth = (int) (widthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //Загрузка баннера
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs after the banner has its unit id, size and listener.
        adView.loadAd(adRequest);
    }

    // Interstitial
    private void requestInterstitial() {
        loadInterstitial(new AdRequest.Builder().build());
    }
    /**
     * Latest interstitial, reset to null when a load fails.
     */
    InterstitialAd interstitialAd;

    private void loadInterstitial(AdRequest request) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                request, new Section2_11Interstitial(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Nulling the field on failure means it never refers to an ad from an
                        // earlier load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        // The ad is shown only while the activity is neither finishing nor
                        // destroyed.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_2_11.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Within the anonymous callback, this is the callback itself, and
                        // AdCallbackSection2_11 receives it.
                        interstitialAd.setFullScreenContentCallback(new AdCallbackSection2_11(this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the base activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }
}
