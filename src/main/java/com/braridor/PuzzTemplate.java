/*
 * Holds the background drawable chosen for the collage.
 */
package com.braridor;

import android.graphics.drawable.Drawable;

public class PuzzTemplate {
    public Drawable background;

    public PuzzTemplate(Drawable background) {
        this.background = background;
    }
}
