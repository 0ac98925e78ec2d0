/*
 * Handles full-screen events of page_section_4_22's interstitial: on show it reaches the page
 * through the kept load callback and clears interstitialAd; dismissal and show failure only log
 * under tag "TAG".
 */
package com.obbevel.ItalianFood.activities;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class Section4_22AdCallback extends FullScreenContentCallback {
    final Section4_22Interstitial loadCallback;

    Section4_22AdCallback(Section4_22Interstitial loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * A failed show leaves interstitialAd set, since only onAdShowedFullScreenContent clears it.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The owning activity drops its interstitial once it has been shown.
        this.loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
