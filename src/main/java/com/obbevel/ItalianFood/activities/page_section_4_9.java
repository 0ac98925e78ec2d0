/*
 * Shows a WebView page from the bundled 4-27.html asset, with an adaptive banner at the bottom and
 * an interstitial. onCreate configures the WebView, hides the banner container, sizes and attaches
 * an AdView, and then initializes the Mobile Ads SDK. When initialization completes, the
 * interstitial and the banner are requested. The interstitial callback keeps the loaded ad in the
 * shared interstitialAd field and shows it, and the banner listener reveals the container only
 * after a successful load. onDestroy releases the banner.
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

public class page_section_4_9 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    /**
     * Exists from onCreate onward and is destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * Holds the last loaded interstitial, or null before any load and after a failure.
     */
    InterstitialAd interstitialAd;
    /**
     * This layout provides the webview and id_FrameLayout views that onCreate retrieves.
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
        // Truncating division: a 1080 px screen at density 3.0 gives exactly 360 dp, and at 2.625
        // it gives 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK fits the banner height to this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * A plain request with no extras, made only once the SDK has initialized.
     */
    private void requestInterstitial() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }
    private void loadInterstitial(AdRequest adRequest) {
        // The call is asynchronous, and its result lands in the overrides below. In the
        // constructor argument, this is the activity, and the unit id comes from interstitial_id.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new Section4_9Interstitial(this) {
                    // Logs the error and clears the field, so no earlier ad object is kept.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    // Stores the ad and shows it immediately, but never on an activity that is
                    // finishing or destroyed.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_4_9.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // this here refers to the anonymous Section4_9Interstitial object, which
                        // is what InterstitialCallbackSection4_9 receives. The callback is
                        // attached after show.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallbackSection4_9(this));
                    }
                });

    }
    /**
     * The listener set in onCreate turns the outcome of this request into container visibility.
     */
    private void loadBannerAd() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Suppresses the JavaScript lint warning because the page uses scripts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        // Set before loadUrl so that the initial load goes through this client.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads 4-27.html from the app's assets folder.
        webView.loadUrl("file:///android_asset/4-27.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Allows the page to use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById((R.id.id_FrameLayout));
        // Hidden until a banner loads, so a failed request shows nothing.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The unit id and size must both be set before loadAd, and here they are.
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
        // Both ad loads are deferred until the SDK reports that it is ready. adView is already
        // assigned at that point.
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
        // Releases the banner before the activity finishes being destroyed.
        adView.destroy();
        super.onDestroy();
    }


}
