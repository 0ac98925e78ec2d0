package com.obbevel.ItalianFood.activities;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback of page_section_4_30. It keeps the page, so that the page's full-screen callback
 * can clear its interstitialAd field once the ad is shown.
 */
abstract class Section4_30Interstitial extends InterstitialAdLoadCallback {
    final page_section_4_30 activity;

    /**
     * Stored as given without a null check, and final, so the page never changes afterwards.
     */
    Section4_30Interstitial(page_section_4_30 activity) {
        this.activity = activity;
    }
}
