/*
 * Hosts the section 11 screen in a drawer activity. In onCreate it starts OneSignal push setup,
 * prepares a WebView with scripts and DOM storage, obtains the FirebaseAnalytics instance, and
 * builds a width-adaptive banner whose container stays hidden until an ad loads. Unlike the leaf
 * section pages, it requests no interstitial; once MobileAds.initialize completes, only the banner
 * loads. onClick routes ten view ids to the activities page_section_11_1 through
 * page_section_11_10, and onDestroy releases the banner.
 */
package com.obbevel.ItalianFood.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class page_section_11 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout adContainer;
    /**
     * Created in onCreate and used by loadBannerAd and onDestroy, so it must be assigned before
     * either of them runs.
     */
    private AdView bannerAdView;

    /**
     * Converts the screen width from pixels to dp, truncating toward zero, and asks the SDK for an
     * anchored adaptive banner of that width. For example, a 720 px screen at density 2.0 gives
     * exactly 360 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Ad size for the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called only from the SDK initialization callback; the AdListener set in onCreate shows or
     * hides the container depending on the result.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_section_11;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OneSignal is configured through its builder before init: notifications that arrive while
        // the app is in the foreground show as system notifications, and the device unsubscribes
        // when the user turns notifications off.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Obtaining the instance sets up analytics for this context; the returned object itself is
        // not kept.
        FirebaseAnalytics.getInstance(this);
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden up front so that no empty banner space shows while the ad is loading, or if it
        // never loads.
        adContainer.setVisibility(View.GONE);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        // AdView needs its unit id and size set before loadAd is called, and both are fixed here,
        // once, at creation.
        bannerAdView.setAdSize(getAdSize());
        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // On failure the container goes back to GONE, so the layout reserves no space for
                // a missing banner.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The banner load waits for SDK initialization, and bannerAdView must already exist by
        // then because loadBannerAd dereferences it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);

    }

    /**
     * Maps the clicked view's id to one of ten sub-page activities, building each intent on the
     * application context. For example, id_s11_3 opens page_section_11_3. Any other id returns
     * early, so startActivity is never reached with a null intent.
     */
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.id_s11_1 :
                intent = new Intent(getApplicationContext(), page_section_11_1.class);
                break;
            case R.id.id_s11_2 :
                intent = new Intent(getApplicationContext(), page_section_11_2.class);
                break;
            case R.id.id_s11_3 :
                intent = new Intent(getApplicationContext(), page_section_11_3.class);
                break;
            case R.id.id_s11_4 :
                intent = new Intent(getApplicationContext(), page_section_11_4.class);
                break;
            case R.id.id_s11_5 :
                intent = new Intent(getApplicationContext(), page_section_11_5.class);
                break;
            case R.id.id_s11_6 :
                intent = new Intent(getApplicationContext(), page_section_11_6.class);
                break;
            case R.id.id_s11_7 :
                intent = new Intent(getApplicationContext(), page_section_11_7.class);
                break;
            case R.id.id_s11_8 :
                intent = new Intent(getApplicationContext(), page_section_11_8.class);
                break;
            case R.id.id_s11_9 :
                intent = new Intent(getApplicationContext(), page_section_11_9.class);
                break;
            case R.id.id_s11_10 :
                intent = new Intent(getApplicationContext(), page_section_11_10.class);
                break;
            default:
                return;
        }

        // Launch specific Activity according to Button...
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the base class finishes destroying the activity.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
