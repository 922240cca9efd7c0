/*
 * Stores the ad consent choice as the boolean preference "consent_ad" in the app context.
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

// Stand-in for the ad module's consent.
public class AdConsent {
    public static void setConsent(boolean consent) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), "consent_ad", consent);
    }
}
