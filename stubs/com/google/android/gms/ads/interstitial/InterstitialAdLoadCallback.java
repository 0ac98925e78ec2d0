/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network and no
 * real ads; answers reach listeners on the main looper, never inside the call.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
