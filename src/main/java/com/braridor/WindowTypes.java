/*
 * Chooses the window type for overlays: TYPE_APPLICATION_OVERLAY on Android O (API 26) and later,
 * TYPE_PHONE on earlier releases.
 */
package com.braridor;

import android.os.Build;
import android.view.WindowManager;

public class WindowTypes {
    public static int overlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }
}
