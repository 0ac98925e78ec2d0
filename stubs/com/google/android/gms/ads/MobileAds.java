/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network and no
 * real ads; answers reach listeners on the main looper, never inside the call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Gives an empty status, unlike the real SDK.
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        });
    }
}
