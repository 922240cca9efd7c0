package com.braridor;

/**
 * A tap on an icon of the text strip: 0 type a text, 1 colour, 2 font.
 */
public interface OnTextIconClickListener {
    void onTextIconClick(int position);
}
