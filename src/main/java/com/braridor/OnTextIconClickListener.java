/*
 * Callback that receives the adapter position of a tapped text icon.
 */
package com.braridor;

public interface OnTextIconClickListener {
    void onTextIconClick(int position);
}
