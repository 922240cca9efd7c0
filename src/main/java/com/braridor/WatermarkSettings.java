/*
 * Stores the watermark on/off flag as a boolean preference under "pref_key_watermark" through the
 * application context. It reads as false until it is first set.
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

public class WatermarkSettings {
    private static final String KEY = "pref_key_watermark";

    public static boolean isEnabled() {
        return PreferenceUtil.getBoolean(Tyody.getAppContext(), KEY, false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), KEY, enabled);
    }
}
