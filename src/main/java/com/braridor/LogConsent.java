package com.braridor;

import com.alice.beauty.camera.Tyody;

// Stand-in for the logging module's consent.
public class LogConsent {
    public static void setConsent(boolean consent) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), "consent_log", consent);
    }
}
