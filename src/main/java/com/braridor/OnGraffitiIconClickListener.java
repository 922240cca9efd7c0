/*
 * Callback that receives the adapter position of a tapped graffiti icon.
 */
package com.braridor;

public interface OnGraffitiIconClickListener {
    void onIconClick(int position);
}
