/*
 * Callback receiving a visibility flag; TapRunnable passes the bubble's expanded value.
 */
package com.braridor;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
