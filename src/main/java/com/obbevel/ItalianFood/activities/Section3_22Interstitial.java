package com.obbevel.ItalianFood.activities;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback of page_section_3_22. It keeps the page, so that the page's full-screen callback
 * can clear its interstitialAd field once the ad is shown.
 */
abstract class Section3_22Interstitial extends InterstitialAdLoadCallback {
    /**
     * Final and set once, so every full-screen callback built from this one clears the same page.
     */
    final page_section_3_22 activity;

    Section3_22Interstitial(page_section_3_22 activity) {
        this.activity = activity;
    }
}
