package com.braridor;

/**
 * The graffiti strip's back (undo), forward (redo) and remove buttons.
 */
public interface OnGraffitiEditListener {
    void onBack();

    void onForward();

    void onRemove();
}
