package com.braridor;

import android.graphics.Rect;

/**
 * FocusView's listener: a touch cancels the pending focus, a tap in range reports its focus area.
 */
public interface FocusAreaListener {
    void onFocusCancel();

    void onFocusArea(Rect rect);
}
