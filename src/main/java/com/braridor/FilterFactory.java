/*
 * Maps each FilterType to a new Android ColorMatrix; NULL and any type without a case keep the
 * identity matrix, so colors stay unchanged.
 */
package com.braridor;

import android.graphics.ColorMatrix;

public class FilterFactory {

    public static ColorMatrix createFilter(FilterType type) {
        ColorMatrix matrix = new ColorMatrix();
        switch (type) {
            case WARM:
                // Red is scaled up and blue down by 15%, with green and alpha kept: a red of 200
                // becomes 230 and a blue of 200 becomes 170; COOL swaps the two.
                matrix.setScale(1.15f, 1.0f, 0.85f, 1.0f);
                break;
            case COOL:
                matrix.setScale(0.85f, 1.0f, 1.15f, 1.0f);
                break;
            case SEPIA:
                matrix.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case MONO:
                // Saturation 0 maps every pixel to grey; VIVID's 1.6 pushes colors 60% further
                // from grey.
                matrix.setSaturation(0f);
                break;
            case VIVID:
                matrix.setSaturation(1.6f);
                break;
            case FADE: // lifted blacks: 0 becomes 50, 255 becomes 228
                matrix.set(new float[]{
                        0.7f, 0, 0, 0, 50,
                        0, 0.7f, 0, 0, 50,
                        0, 0, 0.7f, 0, 50,
                        0, 0, 0, 1, 0});
                break;
            case NULL:
            default:
                break;
        }
        return matrix;
    }
}
