package com.braridor;

/**
 * Stand-in for the app's popup stack. No store screen opens a popup, so a back press is never
 * consumed here.
 */
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when an open popup took the back press.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
