/*
 * Shows the section index page: a WebView, an adaptive banner in a container that stays hidden
 * until the banner loads, and buttons that open the four subsection pages. onCreate first starts
 * OneSignal push setup. It then sets up the WebView, obtains the Firebase Analytics instance and
 * builds the banner, which is requested only after MobileAds.initialize reports completion. Unlike
 * the subsection pages, this one requests no interstitial. onClick maps the tapped view's id to a
 * target activity, and onDestroy releases the banner.
 */
package com.obbevel.ItalianFood.activities;

import android.content.Intent;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

    public class page_section_6 extends AbstractDrawerActivity {

        private AdView adView;
        private FrameLayout adContainer;
        private WebView webView;

        /**
         * Adaptive banners take a width in dp, so the pixel width is divided by density and
         * truncated: 1080 px at density 2.625 is 411.43, passed as 411.
         */
        private AdSize computeAdSize() {
            // Ad width in dp: the full screen width.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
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

        @Override
        public int getLayoutId() {
            // This page has its own layout rather than the shared page one; onCreate still needs
            // webview and id_FrameLayout to be in it.
            return R.layout.page_section_6;
        }

      @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // OneSignal initialization.
            OneSignal.Builder builder = OneSignal.startInit(this);
            // Notifications that arrive while the app is in front are shown as system
            // notifications, and the user is unsubscribed when notifications are turned off in
            // system settings.
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            // init must come after the options above, because it applies whatever the builder
            // holds at that point.
            builder.init();

            webView = findViewById(R.id.webview);
            webView.setWebViewClient(new PageWebViewClient());
            webView.loadUrl("");
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);

            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics.getInstance(this);

            // Action and data of the launching intent are read but not used.
            Intent intent = getIntent();
            intent.getAction();
            intent.getData();

            // Lookup your FrameLayout adContainer in your layout
            adContainer = this.findViewById(R.id.id_FrameLayout);
            adContainer.setVisibility(View.GONE); // Hide the FrameLayout for now.

            // Create an AdView and set the ad unit ID on it.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));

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
                    // Only the banner is requested here, after init completes; a failed load
                    // leaves the container hidden.
                    loadBannerAd();
                }
            });

            ActivityHelper
                    .setup(this, null);

        }
        /**
         * Public and taking a View, the signature a layout onClick attribute needs; ids that are
         * not listed return early, so startActivity never receives a null intent.
         */
        public void onClick(View view) {
            Intent intent = null;

            // A switch on R.id values needs them to be compile-time constants, as they are in an
            // app module.
            switch(view.getId()) {
                case R.id.id_s6_1:
                    // The intent is built with the application context but started from the
                    // activity, so no new-task flag is needed.
                    intent = new Intent(getApplicationContext(), page_section_6_1.class);
                    break;
                case R.id.id_s6_2:
                    intent = new Intent(getApplicationContext(), page_section_6_2.class);
                    break;
                case R.id.id_s6_3:
                    intent = new Intent(getApplicationContext(), page_section_6_3.class);
                    break;
                case R.id.id_s6_4:
                    intent = new Intent(getApplicationContext(), page_section_6_4.class);
                    break;
                default:
                    return;
            }
            startActivity(intent);
        }

        @Override
        protected void onDestroy() {
            // Releases the banner's resources before the base class tears down.
            adView.destroy();
            super.onDestroy();
        }
    }
