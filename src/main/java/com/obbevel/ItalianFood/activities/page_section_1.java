/*
 * Section menu screen that also starts the OneSignal and Firebase Analytics SDKs and shows an
 * adaptive banner. onCreate configures OneSignal and the WebView, hides the banner container,
 * creates the banner and its listener, and requests the banner only after MobileAds initialization
 * completes. onClick maps each of six tapped views to its page_section_1 subpage activity and
 * ignores any other view. onDestroy releases the banner.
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

public class page_section_1 extends AbstractDrawerActivity {
    private WebView webView;

    private FrameLayout bannerContainer;
    private AdView bannerAd;

    /**
     * Converts width from pixels to dp for the adaptive banner; for example 1440 px at density 3.5
     * is 411.4 in float and truncates to 411.
     */
    private AdSize getAdSize() {
        int widthPixel = this.getResources().getDisplayMetrics().widthPixels;
        float density = this.getResources().getDisplayMetrics().density;
        int adWidth = (int)(widthPixel / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only called from the MobileAds initialization callback, after onCreate has created bannerAd.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.page_section_1;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OneSignal Initialization
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the subscription is dropped when the user disables notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        this.webView = this.findViewById(R.id.webview);
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.loadUrl("");
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);
        Intent intent = this.getIntent();
        intent.getAction();
        intent.getData();
        this.bannerContainer = this.findViewById(R.id.id_FrameLayout);
        // Stays hidden until the banner listener reports a successful load.
        this.bannerContainer.setVisibility(View.GONE);

        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(this.getString(R.string.admob_banner_id));
        this.bannerAd.setAdSize(this.getAdSize());
        this.bannerContainer.addView(this.bannerAd);

        // Registered before MobileAds.initialize, so the first load result reaches it.
        this.bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBannerAd();
            }
        });
        ActivityHelper.setup(this, null);
    }

    /**
     * Has the public void (View) shape that a layout's onClick attribute needs; the tapped view's
     * id picks the target activity.
     */
    public void onClick(View view)
    {
        int id = view.getId();
        Intent intent;
        switch (id)
        {
            case R.id.id_s1_1:
                intent = new Intent(getApplicationContext(), page_section_1_1.class);
                break;
            case R.id.id_s1_2:
                intent = new Intent(getApplicationContext(), page_section_1_2.class);
                break;
            case R.id.id_s1_3:
                intent = new Intent(getApplicationContext(), page_section_1_3.class);
                break;
            case R.id.id_s1_4:
                intent = new Intent(getApplicationContext(), page_section_1_4.class);
                break;
            case R.id.id_s1_5:
                intent = new Intent(getApplicationContext(), page_section_1_5.class);
                break;
            case R.id.id_s1_6:
                intent = new Intent(getApplicationContext(), page_section_1_6.class);
                break;
            default:
                // The return keeps intent definitely assigned at startActivity and makes any other
                // view a no-op.
                return;
        }

        // Called on this activity, so the intent built from the application context needs no
        // new-task flag.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, which onCreate always creates.
        bannerAd.destroy();
        super.onDestroy();
    }

}
