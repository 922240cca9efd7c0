/*
 * Exposes the bubble drawable resource id as a constant for this package.
 */
package com.braridor;

import com.alice.beauty.camera.R;

public class DrawableIds {
    public static final int BUBBLE = R.drawable.bubble;
}
