/*
 * Callback that receives the adapter position of a tapped adjust icon.
 */
package com.braridor;

public interface OnAdjustIconClickListener {
    void onAdjustIconClick(int position);
}
