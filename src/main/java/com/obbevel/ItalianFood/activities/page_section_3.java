/*
 * Acts as the menu page of section three: a tap on one of 25 entries opens the matching detail
 * activity, page_section_3_1 through page_section_3_25. onCreate also starts OneSignal push
 * notifications, fetches the Firebase Analytics instance, configures the WebView and sets up a
 * banner ad. The banner is built hidden and is requested only after Mobile Ads initialization
 * completes. Unlike the detail pages, this one loads no interstitial. onDestroy releases the
 * banner.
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

public class page_section_3 extends AbstractDrawerActivity {

    /**
     * Created in onCreate rather than inflated; loadBanner and onDestroy depend on it being set.
     */
    private AdView adView;
    private FrameLayout adContainer;
    private WebView webView; // WebView

    /**
     * Turns the screen width into dp for an anchored adaptive banner in the current orientation;
     * for example 1440 px at density 3.5 gives 411.43, cut to 411 dp by the cast.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Banner
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Its own layout, unlike the detail pages; onCreate calls methods on the webview and
     * id_FrameLayout lookups without null checks, so both ids must be present in it.
     */
    @Override
    public int getLayoutId() { return R.layout.page_section_3; }

    /**
     * Maps the clicked view's id to a detail activity, so a view with id id_s3_7 opens
     * page_section_3_7. An id outside the 25 cases returns at once, and nothing starts. Adding an
     * entry takes both a new case here and a view with the new id.
     */
    public void onClick(final View v) {
        // Left unassigned until a case matches; the default branch returns, so the compiler sees
        // it definitely assigned before startActivity.
        Intent intent;

        switch (v.getId()) {
            case R.id.id_s3_1:
                // The application context only names the package for the explicit intent;
                // startActivity is called on this activity, so no new-task flag is needed.
                intent = new Intent(getApplicationContext(),page_section_3_1.class);
                break;
            case R.id.id_s3_2:
                intent = new Intent(getApplicationContext(),page_section_3_2.class);
                break;
            case R.id.id_s3_3:
                intent = new Intent(getApplicationContext(),page_section_3_3.class);
                break;
            case R.id.id_s3_4:
                intent = new Intent(getApplicationContext(),page_section_3_4.class);
                break;
            case R.id.id_s3_5:
                intent = new Intent(getApplicationContext(),page_section_3_5.class);
                break;
            case R.id.id_s3_6:
                intent = new Intent(getApplicationContext(),page_section_3_6.class);
                break;
            case R.id.id_s3_7:
                intent = new Intent(getApplicationContext(),page_section_3_7.class);
                break;
            case R.id.id_s3_8:
                intent = new Intent(getApplicationContext(),page_section_3_8.class);
                break;
            case R.id.id_s3_9:
                intent = new Intent(getApplicationContext(),page_section_3_9.class);
                break;
            case R.id.id_s3_10:
                intent = new Intent(getApplicationContext(),page_section_3_10.class);
                break;
            case R.id.id_s3_11:
                intent = new Intent(getApplicationContext(),page_section_3_11.class);
                break;
            case R.id.id_s3_12:
                intent = new Intent(getApplicationContext(),page_section_3_12.class);
                break;
            case R.id.id_s3_13:
                intent = new Intent(getApplicationContext(),page_section_3_13.class);
                break;
            case R.id.id_s3_14:
                intent = new Intent(getApplicationContext(),page_section_3_14.class);
                break;
            case R.id.id_s3_15:
                intent = new Intent(getApplicationContext(),page_section_3_15.class);
                break;
            case R.id.id_s3_16:
                intent = new Intent(getApplicationContext(),page_section_3_16.class);
                break;
            case R.id.id_s3_17:
                intent = new Intent(getApplicationContext(),page_section_3_17.class);
                break;
            case R.id.id_s3_18:
                intent = new Intent(getApplicationContext(),page_section_3_18.class);
                break;
            case R.id.id_s3_19:
                intent = new Intent(getApplicationContext(),page_section_3_19.class);
                break;
            case R.id.id_s3_20:
                intent = new Intent(getApplicationContext(),page_section_3_20.class);
                break;
            case R.id.id_s3_21:
                intent = new Intent(getApplicationContext(),page_section_3_21.class);
                break;
            case R.id.id_s3_22:
                intent = new Intent(getApplicationContext(),page_section_3_22.class);
                break;
            case R.id.id_s3_23:
                intent = new Intent(getApplicationContext(),page_section_3_23.class);
                break;
            case R.id.id_s3_24:
                intent = new Intent(getApplicationContext(),page_section_3_24.class);
                break;
            case R.id.id_s3_25:
                intent = new Intent(getApplicationContext(),page_section_3_25.class);
                break;

            // Clicks from any other view are ignored.
            default:
                return;
        }

        // Reached only when one of the cases matched.
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Push
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as regular system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Drops the device's push subscription when the user turns notifications off for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // Applies the settings above and starts the SDK, so those options must be set before this
        // call.
        builder.init();

        //My Page
        webView = findViewById(R.id.webview); //Web
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");  //Web

        // JavaScript
        WebSettings webSettings = webView.getSettings();
        // Scripts are turned on only after the load call, but loading is asynchronous, so the
        // setting is already in place when the page renders.
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // My Event
        FirebaseAnalytics.getInstance(this);
        Intent intent = this.getIntent();
        intent.getAction();
        intent.getData();

        // Banner

        // Initialize a FrameLayout instance called adContainer which is used to load
        // the ads in the layout
        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner loads, so no empty strip shows while loading or after a failure.
        adContainer.setVisibility(View.GONE);

        //Banner.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        // The unit id and size are set before the view is added, and all of this happens before
        // loadAd runs.
        adContainer.addView(adView);

        //Set listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed banner hides the container again and is not retried.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {

                Log.d("Banner", "Banner is loaded");
                // The only place the container becomes visible.
                adContainer.setVisibility(View.VISIBLE);

            }

        });

        // Only the banner is requested here, and only after the SDK reports initialization is
        // done.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // Assumes onCreate got far enough to create adView.
        adView.destroy();
        super.onDestroy();
    }

}
