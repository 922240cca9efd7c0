/*
 * Writes the tracking consent flag as a boolean preference under the "consent_tracking" key, using
 * the application context.
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

// Stand-in for the tracking module's consent.
public class TrackingConsent {
    public static void setConsent(boolean consent) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), "consent_tracking", consent);
    }
}
