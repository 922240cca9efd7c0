package com.braridor;

import android.graphics.drawable.Drawable;

/**
 * A collage background: drawn over the whole plan, it shows in the borders between the pieces.
 * A colour is a ColorDrawable; a pattern is a BitmapDrawable, tiled when its tile mode is set.
 */
public class PuzzTemplate {
    public Drawable background;

    public PuzzTemplate(Drawable background) {
        this.background = background;
    }
}
