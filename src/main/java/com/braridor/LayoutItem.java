package com.braridor;

import android.view.View;

public class LayoutItem {
    public final View view;

    public LayoutItem(View view) {
        this.view = view;
    }
}
