package com.obbevel.ItalianFood.activities;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback of page_section_10_2. It keeps the page, so that the page's full-screen callback
 * can clear its interstitialAd field once the ad is shown.
 */
abstract class Section10_2Interstitial extends InterstitialAdLoadCallback {
    /**
     * Final and set once. If it is null, showing the ad throws in the full-screen callback.
     */
    final page_section_10_2 activity;

    Section10_2Interstitial(page_section_10_2 activity) {
        this.activity = activity;
    }
}
