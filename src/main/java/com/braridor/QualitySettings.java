/*
 * Stores the JPEG quality used when saving images, which is 100 until one is set.
 */
package com.braridor;

import android.content.Context;

public class QualitySettings {
    private static final String KEY = "pref_key_quality";

    public static int getQuality(Context context) {
        return PreferenceUtil.getInt(context, KEY, 100);
    }

    public static void setQuality(Context context, int quality) {
        PreferenceUtil.putInt(context, KEY, quality);
    }
}
