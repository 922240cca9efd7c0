/*
 * Singleton that stores the consent choice as the boolean preference "consent_manager", a key
 * separate from AdConsent's "consent_ad".
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

// Stand-in for the consent manager.
public class ConsentManager {
    private static final ConsentManager INSTANCE = new ConsentManager();

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public void setConsent(boolean consent) {
        PreferenceUtil.putBoolean(Tyody.getAppContext(), "consent_manager", consent);
    }
}
