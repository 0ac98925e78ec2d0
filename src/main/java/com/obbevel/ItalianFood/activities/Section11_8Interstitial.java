package com.obbevel.ItalianFood.activities;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback of page_section_11_8. It keeps the page, so that the page's full-screen callback
 * can clear its interstitialAd field once the ad is shown.
 */
abstract class Section11_8Interstitial extends InterstitialAdLoadCallback {
    /**
     * Final and set once without a null check, so each callback stays tied to one page.
     */
    final page_section_11_8 activity;

    Section11_8Interstitial(page_section_11_8 activity) {
        this.activity = activity;
    }
}
