/*
 * Shows a WebView page from the bundled 4-26.html asset, with a screen-wide adaptive banner and an
 * interstitial. onCreate sets up the WebView, hides the banner container, creates the AdView, and
 * initializes the Mobile Ads SDK. The initialization callback then requests both ads. The
 * interstitial load callback stores the ad in the shared interstitialAd field and shows it, and
 * the banner listener makes the container visible only after a successful load. onDestroy releases
 * the banner.
 */
package com.obbevel.ItalianFood.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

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

public class page_section_4_8 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    /**
     * Created in onCreate and destroyed in onDestroy, so it must not be used before onCreate.
     */
    private AdView adView;
    /**
     * Null until the first load result arrives; it is set back to null on a failed load.
     */
    InterstitialAd interstitialAd;
    /**
     * This layout is where onCreate finds the webview and id_FrameLayout views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }
    private AdSize createAdSize() {
        // Ad width in dp: screen width in pixels divided by the display density.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = widthPixels;
        // Converting to dp with a truncating cast: 1080 px / 2.625 = 411.43, so the banner is
        // requested at 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK selects the matching height for this width in the present orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Creates a default request with no options; it is used only after SDK initialization.
     */
    private void requestInterstitial() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }
    private void loadInterstitial(AdRequest adRequest) {
        // Results come back asynchronously through the two overrides below. Here this is the
        // activity, and the ad unit is read from the interstitial_id resource.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new Section4_8Interstitial(this) {
                    // Logs the failure and nulls the field, so no previous ad is held.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    // Saves the ad and shows it immediately, unless the activity is finishing or
                    // destroyed.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_4_8.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // In this anonymous class, this is the Section4_8Interstitial instance, so
                        // InterstitialCallbackSection4_8 is constructed with it. The callback is
                        // attached after show.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallbackSection4_8(this));
                    }
                });

    }
    /**
     * The success or failure of this request is handled by the listener attached in onCreate.
     */
    private void loadBannerAd() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * The JavaScript lint warning is suppressed because the page needs scripting.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        // Installed before loadUrl so that the client sees the first load.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Reads 4-26.html from the app's assets folder.
        webView.loadUrl("file:///android_asset/4-26.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Gives the page's scripts access to localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById((R.id.id_FrameLayout));
        // Starts hidden, so the layout shows no banner space until an ad is loaded.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The unit id and size are set before the view is added and before any loadAd call.
        adView.setAdSize(createAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Requests wait for SDK initialization to complete. adView is assigned above, so
        // loadBannerAd has a view to load into.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
                requestInterstitial();
                loadBannerAd();
            }
        });
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner view first, and then lets the activity tear down.
        adView.destroy();
        super.onDestroy();
    }


}
