/*
 * Static helpers for screen metrics: the status bar height from a platform dimension resource, and
 * the screen width and height in pixels.
 */
package com.braridor;

import android.content.Context;
import android.content.res.Resources;

public class ViewHelper {
    public static int statusBarHeight(Context context) {
        final Resources res = context.getResources();
        // getIdentifier returns 0 when no such dimension exists, so the height falls back to 0.
        final int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the system resources, so no context is needed here.
     */
    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
