/*
 * Stores the shutter preference as a boolean under pref_key_shutter through PreferenceUtil, using
 * the app context from Tyody and defaulting to false when it is unset; one instance, created
 * eagerly, is shared.
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

public class ShutterSettings {
    private static final String KEY = "pref_key_shutter";
    private static final ShutterSettings INSTANCE = new ShutterSettings();

    public static ShutterSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return PreferenceUtil.getBoolean(Tyody.getAppContext(), KEY, false);
    }

    public void setEnabled(boolean enabled) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), KEY, enabled);
    }
}
