/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network and no
 * real ads; answers reach listeners on the main looper, never inside the call.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
