/*
 * Records the statistics consent choice as the consent_stats boolean preference.
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

// Stand-in for the statistics module's consent.
public class StatsConsent {
    public static void setConsent(boolean consent) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), "consent_stats", consent);
    }
}
