/*
 * Acts as the hub for section 5. Its layout holds a WebView, a banner container and controls whose
 * clicks onClick turns into launches of page_section_5_1 through page_section_5_17. onCreate first
 * initializes OneSignal push notifications. It then sets up the WebView, hides the banner
 * container, builds an adaptive AdView and requests the banner once the Mobile Ads SDK reports
 * that initialization is complete. Unlike the numbered section pages, this screen loads no
 * interstitial. onDestroy releases the banner.
 */
package com.obbevel.ItalianFood.activities;

import android.content.Intent;
import android.net.Uri;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_section_5 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    private AdView adView;


    /**
     * This layout differs from the section pages; besides the webview and id_FrameLayout views, it
     * holds the id_s5_* controls handled by onClick.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page_section_5;
    }
    private AdSize createAdSize() {
        // Ad width in dp: screen width in pixels divided by the display density.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = widthPixels;
        // The cast truncates, so 1080 px at density 2.625 (411.43) becomes a 411 dp banner width.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The listener attached in onCreate decides from the result whether the container is shown.
     */
    private void loadBannerAd() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OneSignal setup
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground appear as system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // The device is unsubscribed from pushes when the user turns off notifications for the
        // app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // init applies the options set above, so those options must be configured before this
        // call.
        builder.init();
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for any page this WebView shows.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        bannerContainer = findViewById((R.id.id_FrameLayout));
        // Starts hidden, so no banner space appears until an ad has loaded.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The unit id and size are set before the view is attached and before loadAd.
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
        // Only the banner is requested, and only after SDK initialization completes. adView is
        // assigned above, so it exists at that point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
                loadBannerAd();
            }
        });
        ActivityHelper.setup(this, null);
    }

    /**
     * Maps each of 17 control ids to its activity and starts it. The public onClick(View)
     * signature lets it receive click events from the views.
     */
    public void onClick(View v) {
        Intent intent;

        // For example, a tap on id_s5_3 builds an intent for page_section_5_3 and breaks to
        // startActivity, while any id outside the 17 cases returns without starting anything.
        switch (v.getId()) {
            case R.id.id_s5_1:
                // The explicit intent is built from the application context, but startActivity is
                // called on this activity, so no new-task flag is needed.
                intent = new Intent(getApplicationContext(), page_section_5_1.class);
                break;
            case R.id.id_s5_2:
                intent = new Intent(getApplicationContext(), page_section_5_2.class);
                break;
            case R.id.id_s5_3:
                intent = new Intent(getApplicationContext(), page_section_5_3.class);
                break;
            case R.id.id_s5_4:
                intent = new Intent(getApplicationContext(), page_section_5_4.class);
                break;
            case R.id.id_s5_5:
                intent = new Intent(getApplicationContext(), page_section_5_5.class);
                break;
            case R.id.id_s5_6:
                intent = new Intent(getApplicationContext(), page_section_5_6.class);
                break;
            case R.id.id_s5_7:
                intent = new Intent(getApplicationContext(), page_section_5_7.class);
                break;
            case R.id.id_s5_8:
                intent = new Intent(getApplicationContext(), page_section_5_8.class);
                break;
            case R.id.id_s5_9:
                intent = new Intent(getApplicationContext(), page_section_5_9.class);
                break;
            case R.id.id_s5_10:
                intent = new Intent(getApplicationContext(), page_section_5_10.class);
                break;
            case R.id.id_s5_11:
                intent = new Intent(getApplicationContext(), page_section_5_11.class);
                break;
            case R.id.id_s5_12:
                intent = new Intent(getApplicationContext(), page_section_5_12.class);
                break;
            case R.id.id_s5_13:
                intent = new Intent(getApplicationContext(), page_section_5_13.class);
                break;
            case R.id.id_s5_14:
                intent = new Intent(getApplicationContext(), page_section_5_14.class);
                break;
            case R.id.id_s5_15:
                intent = new Intent(getApplicationContext(), page_section_5_15.class);
                break;
            case R.id.id_s5_16:
                intent = new Intent(getApplicationContext(), page_section_5_16.class);
                break;
            case R.id.id_s5_17:
                intent = new Intent(getApplicationContext(), page_section_5_17.class);
                break;
            // Views without a matching case are ignored, which also keeps intent from being used
            // while unassigned.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Frees the banner's resources before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
