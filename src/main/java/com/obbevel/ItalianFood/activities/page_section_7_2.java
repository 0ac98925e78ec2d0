/*
 * Shows the bundled 7-2.html page in a WebView, with a banner ad and an interstitial ad, on top of
 * the drawer activity base. onCreate loads the page, builds the banner hidden in its container,
 * and then starts Mobile Ads initialization. When that completes, it requests the interstitial and
 * then the banner. The interstitial load callback records the ad in the shared interstitialAd
 * field and shows it at once, while the banner listener sets the container's visibility. onDestroy
 * releases the banner first.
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

public class page_section_7_2 extends AbstractDrawerActivity {
    /**
     * Current interstitial, or null. It is assigned only in the load callback: to the ad on
     * success and to null on failure.
     */
    InterstitialAd interstitialAd;
    private FrameLayout bannerContainer;
    private AdView adView;
    private WebView webView;

    private AdSize createAdSize() {
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;

        // Banner width in dp, taken from the full screen width
        int adWidth = (int) (adWidthPixels / density);
        // Example: an 800 px wide screen at density 1.5 gives 533.33, which the int cast truncates
        // to 533 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    /**
     * The asynchronous result is delivered to one of the two overrides of this anonymous callback.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new Section7_2Interstitial(this) {


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }


                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        // The ad is shown right after it loads, but only while the activity is
                        // neither finishing nor destroyed. If the user has left, the event is just
                        // logged.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_7_2.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        interstitialAd.setFullScreenContentCallback(new AdCallbackSection7_2(this));

                    }

                });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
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
        webView.loadUrl("file:///android_asset/7-2.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // ****************************  ----- AdMob -----*************************************************

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden at first so no empty ad region appears; a successful banner load is what reveals
        // it.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(createAdSize());
        bannerContainer.addView(adView);
        // Attached before loading starts, so neither outcome is missed.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Neither ad is requested before SDK initialization completes; after that, the
        // interstitial comes first and the banner second.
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
        // The banner is released before the base teardown; onCreate creates adView
        // unconditionally, so it is non-null here.
        adView.destroy();
        super.onDestroy();
    }
}
