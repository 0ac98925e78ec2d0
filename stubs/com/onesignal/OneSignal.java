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

    public static class Builder {
        OSInFocusDisplayOption displayOption;
        boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean value) {
            this.unsubscribeWhenNotificationsAreDisabled = value;
            return this;
        }

        public void init() {
            // Only stores settings, unlike OneSignal, which registers the device.
            settings = this;
        }
    }
}
