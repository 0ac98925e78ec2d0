package com.obbevel.ItalianFood.activities.base;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/**
 * Called last in every page's onCreate: shows the action bar's home button, which opens the drawer.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** A given toolbar becomes the page's action bar. */
    public static void setup(Activity activity, Toolbar toolbar) {
        // A null toolbar leaves the theme's own action bar in place.
        if (toolbar != null) {
            activity.setActionBar(toolbar);
        }
        ActionBar actionBar = activity.getActionBar();
        // A theme without an action bar gives null here, and then no home button is shown.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
