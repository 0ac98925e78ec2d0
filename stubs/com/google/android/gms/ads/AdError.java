/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network and no
 * real ads; answers reach listeners on the main looper, never inside the call.
 */
package com.google.android.gms.ads;

/**
 * Unlike the real class, this stub keeps only a message, with no code or domain.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }
}
