/*
 * Callback for the graffiti editing back, forward and remove actions.
 */
package com.braridor;

public interface OnGraffitiEditListener {
    void onBack();

    void onForward();

    void onRemove();
}
