package com.braridor;

import android.view.View;

/**
 * One child of a SortableGridView; its place in the grid's item array is its slot.
 */
public class LayoutItem {
    public final View view;

    public LayoutItem(View view) {
        this.view = view;
    }
}
