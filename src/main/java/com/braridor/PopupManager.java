/*
 * Shared singleton whose back-press hook never consumes the event; it always returns false.
 */
package com.braridor;

// Stand-in for the app's popup stack (no store screen opens a popup).
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public boolean handleBackPressed() {
        return false;
    }
}
