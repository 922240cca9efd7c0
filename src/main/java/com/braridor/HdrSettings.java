package com.braridor;

import com.alice.beauty.camera.Tyody;

public class HdrSettings {
    private static final String KEY = "pref_key_hdr";

    public static boolean isEnabled() {
        return PreferenceUtil.getBoolean(Tyody.getAppContext(), KEY, false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), KEY, enabled);
    }
}
