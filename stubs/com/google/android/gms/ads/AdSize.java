/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network and no
 * real ads; answers reach listeners on the main looper, never inside the call.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /** The anchored adaptive banner size for a width in dp: a standard banner's height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The width and context are ignored, and the height is always 50 dp. The real SDK derives
        // the height from the width.
        return new AdSize(50);
    }
}
