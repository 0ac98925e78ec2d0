/*
 * Stand-in for the OneSignal push SDK, which no reachable registry serves: it keeps the settings
 * that init() hands it and receives no pushes.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The settings of the last builder whose init() ran; null before any. */
    private static Builder settings;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The same as {@link #startInit}. */
    public static Builder r1(Context context) {
        return startInit(context);
    }

    public static class Builder {
        OSInFocusDisplayOption displayOption;
        boolean c;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder c(boolean value) {
            this.c = value;
            return this;
        }

        public void init() {
            settings = this;
        }

        /** The same as {@link #init}. */
        public void b() {
            init();
        }
    }
}
