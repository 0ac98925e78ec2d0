/*
 * Shows one recipe page, a bundled HTML asset, in a WebView, with an adaptive banner below it and
 * an interstitial that is shown as soon as it loads. onCreate sets up the WebView, builds the
 * banner in a container kept hidden until a banner arrives, and starts MobileAds.initialize. When
 * initialization completes, that callback requests the interstitial and then the banner. The load
 * callback stores the interstitial in a field and checks it, together with the activity's state,
 * before showing it; onDestroy releases the banner.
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

    public class page_section_6_3 extends AbstractDrawerActivity {

        private AdView adView;
        /**
         * Banner holder from the layout; it stays GONE until the listener reports a loaded banner,
         * and is set GONE again if loading fails.
         */
        private FrameLayout adContainer;
        private WebView webView;
        InterstitialAd interstitialAd;

        /**
         * Adaptive banners take a width in dp, so the pixel width is divided by density and
         * truncated: 1080 px at density 2.625 is 411.43, passed as 411.
         */
        private AdSize computeAdSize() {
            // Ad width in dp: the full screen width.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
        }

        private void requestInterstitial() {
            AdRequest adRequest = new AdRequest.Builder().build();
            loadInterstitial(adRequest);
        }

        private void loadInterstitial(AdRequest adRequest) {
            // The load is asynchronous: this call returns at once, and the outcome arrives later
            // in the anonymous callback, which is constructed with the activity.
            InterstitialAd.load(
                    this,
                    getResources().getString(R.string.interstitial_id),
                    adRequest,
                    new Section6_3Interstitial(this) {
                        // Inside this anonymous class, the bare name interstitialAd means a field
                        // of Section6_3Interstitial if that class declares one, and the activity's
                        // field otherwise.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.e("TAG", loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The parameter shadows the field of the same name, so the qualified
                            // form is needed to store the ad on the activity.
                            page_section_6_3.this.interstitialAd = interstitialAd;
                            Log.e("TAG", "onAdLoaded");
                            // The field was just set from the parameter, so this branch depends
                            // on whether the SDK passed a non-null ad and this page is still open.
                            if (page_section_6_3.this.interstitialAd != null && !isFinishing() && !isDestroyed()) {
                                // Shown immediately after loading, on top of the page; the
                                // isFinishing and isDestroyed checks keep it off a page that is
                                // closing or already gone.
                                page_section_6_3.this.interstitialAd.show(page_section_6_3.this);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                            // Here interstitialAd is the parameter, and this is the anonymous load
                            // callback rather than the activity, so the new callback receives that
                            // object.
                            interstitialAd.setFullScreenContentCallback(new Section6_3AdCallback(this));
                        }
                    });
        }


        /**
         * Start loading the ad in the background.
         * Load banner Ad
         */
        private void loadBannerAd() {
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            adView.loadAd(adRequest);
        }

        /**
         * onCreate calls findViewById right after super.onCreate, so this layout must contain both
         * webview and id_FrameLayout.
         */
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
            webView.loadUrl("file:///android_asset/6-3.html");

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Lookup your FrameLayout adContainer in your layout
            adContainer = this.findViewById(R.id.id_FrameLayout);
            adContainer.setVisibility(View.GONE); // Hide the FrameLayout for now.

            // Create an AdView and set the ad unit ID on it.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));

            // The size must be set once, before any loadAd call; the load itself waits for the
            // init callback below.
            adView.setAdSize(computeAdSize());
            adContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("Banner", "Banner is loaded");
                    adContainer.setVisibility(View.VISIBLE); // Show the FrameLayout.
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("Banner", "Loading banner is failed");
                    adContainer.setVisibility(View.GONE); // Hide the FrameLayout.
                }
            });

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Runs only after SDK init completes; the interstitial request goes out first,
                    // then the banner, and neither is retried on failure.
                    requestInterstitial();
                    loadBannerAd();
                }
            });

            ActivityHelper
                    .setup(this, null);
        }

        @Override
        protected void onDestroy() {
            // Releases the banner's resources before the base class finishes teardown.
            adView.destroy();
            super.onDestroy();
        }
    }
