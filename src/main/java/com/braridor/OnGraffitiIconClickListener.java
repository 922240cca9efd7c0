package com.braridor;

/**
 * A tap on an icon of the graffiti strip: 0 colour, 1 brush size.
 */
public interface OnGraffitiIconClickListener {
    void onIconClick(int position);
}
