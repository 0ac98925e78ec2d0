/*
 * Shows the 4-5 page, loaded from a bundled HTML asset, in a WebView and surrounds it with ads.
 * onCreate sets up the WebView, hides the banner container, builds an adaptive AdView sized to the
 * screen width, and then initializes the Mobile Ads SDK. Only when initialization completes does
 * it request an interstitial, which is shown as soon as it loads, and the banner, whose listener
 * shows or hides the container. The interstitialAd field is shared with the load callback, and
 * onDestroy releases the banner.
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

public class page_section_4_5 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    /**
     * Created in onCreate and destroyed in onDestroy, so onDestroy relies on onCreate having run.
     */
    private AdView adView;
    /**
     * Null until a load finishes; the load callback sets it to the loaded ad, or back to null on
     * failure.
     */
    InterstitialAd interstitialAd;
    /**
     * This layout supplies the webview and id_FrameLayout views that onCreate looks up.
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
        // The cast truncates toward zero. For example, 1080 px at density 2.625 gives 411.43,
        // which becomes 411 dp, so the banner is never wider than the screen.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height that fits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a default request with no extra options; it is called only from the SDK
     * initialization callback.
     */
    private void requestInterstitial() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }
    private void loadInterstitial(AdRequest adRequest) {
        // The load is asynchronous: the call returns at once and the result arrives through one of
        // the overrides below. Here this is the activity, and the unit id comes from the
        // interstitial_id string resource.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new Section4_5Interstitial(this) {
                    // On failure the error is logged and the field is cleared, so no earlier ad
                    // object is kept.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    // Stores the ad and shows it at once, unless the activity is finishing or
                    // destroyed, so it never appears over a closing screen.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_4_5.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Inside this anonymous callback, this is the Section4_5Interstitial
                        // instance and not the activity, so that instance is what
                        // Section4_5AdCallback receives. The callback is attached after show has
                        // been called.
                        interstitialAd.setFullScreenContentCallback(new Section4_5AdCallback(this));
                    }
                });

    }
    /**
     * The listener set in onCreate decides from the result whether the container becomes visible.
     */
    private void loadBannerAd() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * The lint warning about enabling JavaScript is suppressed because the page's scripts are
     * switched on below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        // The client is set before loadUrl, so it already handles the first page load.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/4-5.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById((R.id.id_FrameLayout));
        // The container starts hidden, so no empty strip shows unless a banner actually loads.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The unit id and size must be set before loadAd; both are set here, before the request
        // sent after initialization.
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
        // Both ad requests wait until the SDK reports that initialization is complete. adView is
        // assigned above, so it exists when loadBannerAd runs.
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
        // Frees the banner's resources before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
