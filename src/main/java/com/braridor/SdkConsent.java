/*
 * Stores the SDK consent choice as a boolean preference under "consent_sdk".
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

// Stand-in for the third-party SDK module's consent.
public class SdkConsent {
    public static void setConsent(boolean consent) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), "consent_sdk", consent);
    }
}
