/*
 * Shows the bundled page 7-8.html in a WebView with JavaScript and DOM storage turned on, and adds
 * two AdMob ads. onCreate sets up the WebView and builds an adaptive banner inside a hidden
 * container. A listener shows or hides that container, then MobileAds starts. Only after the SDK
 * reports that it has initialized are the interstitial and the banner requested. The interstitial
 * is shown as soon as it loads if the activity is still alive, and onDestroy releases the banner.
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

public class page_section_7_8 extends AbstractDrawerActivity {
    // WebView
    private WebView webView;

    // admob banner
    private FrameLayout bannerContainer;
    private AdView adView;

    // admob interstitial
    InterstitialAd interstitialAd;


    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize createAdSize() {
        float density  = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest)
    {
        // Loading is asynchronous. At this point `this` is still the activity, and the result
        // comes back through one of the two overrides below.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_id),
                adRequest, new Section7_8Interstitial(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Drops any earlier ad, so a failed load leaves no reference behind.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        // The ad can arrive after the user has left the page, so it is shown only
                        // while the activity is neither finishing nor destroyed.
                        if (interstitialAd != null && !isFinishing() && !isDestroyed()) {
                            interstitialAd.show(page_section_7_8.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Runs after the branch above whether or not the ad was shown. Inside this
                        // anonymous class, `this` is the load callback, not the activity.
                        interstitialAd.setFullScreenContentCallback(new Section7_8AdCallback(this));
                    }

                });
    }


    private void loadBanner(){

        // create parameter for request
        // and load banner
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns at once; success or failure arrives later through the AdListener set in
        // onCreate.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // The other section pages use this layout too. The webview and id_FrameLayout views looked
        // up in onCreate must exist in it.
        return R.layout.page;
    }

    // Called when the activity is first created.
    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);

        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // Served from the APK's assets folder rather than from the network.
        webView.loadUrl("file:///android_asset/7-8.html");

        //可以执行JavaScript代码
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // admob
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner arrives, so no empty strip shows while the ad is loading or after
        // it fails.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.admob_banner_id));

        // create size and deploy the banner
        adView.setAdSize(createAdSize());
        // The AdView is built in code, so it only appears once it is added to the container.
        bannerContainer.addView(adView);

        // and add listener for loading banner
        AdListener cb = new AdListener() {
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
        };
        adView.setAdListener(cb);

        // Both ad requests wait for SDK initialization; the interstitial is requested first, then
        // the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Frees the banner's resources before the base class tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
