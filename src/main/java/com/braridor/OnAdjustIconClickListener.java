package com.braridor;

/**
 * A tap on an icon of the adjust strip, by its position.
 */
public interface OnAdjustIconClickListener {
    void onAdjustIconClick(int position);
}
