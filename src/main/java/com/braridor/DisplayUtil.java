/*
 * Screen metric helpers.
 */
package com.braridor;

import android.content.Context;
import android.view.WindowManager;

public class DisplayUtil {
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, plus 0.5 gives 26.75,
        // which the cast turns into 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns degrees; for example, ROTATION_270 (3) gives 270.
     */
    public static int getDisplayRotation(Context context) {
        // Surface.ROTATION_0..ROTATION_270 are 0..3
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
    }
}
