/*
 * Stores the crash-report consent choice as a boolean preference under "consent_report".
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

// Stand-in for the crash report module's consent.
public class ReportConsent {
    public static void setConsent(boolean consent) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), "consent_report", consent);
    }
}
