package com.braridor;

import android.graphics.Rect;

public interface FocusAreaListener {
    void onFocusCancel();

    void onFocusArea(Rect rect);
}
