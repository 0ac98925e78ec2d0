/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network and no
 * real ads; answers reach listeners on the main looper, never inside the call.
 */
package com.google.android.gms.ads;

/**
 * Only these two callbacks exist here. The real class also has onAdClicked, onAdOpened and others.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
