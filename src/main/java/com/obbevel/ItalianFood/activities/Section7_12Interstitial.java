package com.obbevel.ItalianFood.activities;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback of page_section_7_12. It keeps the page, so that the page's full-screen callback
 * can clear its interstitialAd field once the ad is shown.
 */
abstract class Section7_12Interstitial extends InterstitialAdLoadCallback {
    /**
     * Fixed at construction. The full-screen callback reads it when the ad shows, so a null page
     * fails then.
     */
    final page_section_7_12 activity;

    Section7_12Interstitial(page_section_7_12 activity) {
        this.activity = activity;
    }
}
