package com.obbevel.ItalianFood.activities;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback of page_Privacy. It keeps the page, so that the page's full-screen callback
 * can clear its interstitialAd field once the ad is shown.
 */
abstract class PrivacyInterstitial extends InterstitialAdLoadCallback {
    /**
     * Final and set once. If it is null, showing the ad throws in the full-screen callback.
     */
    final page_Privacy activity;

    PrivacyInterstitial(page_Privacy activity) {
        this.activity = activity;
    }
}
