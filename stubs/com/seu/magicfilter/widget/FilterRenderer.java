/* STAND-IN renderer for the magicfilter library's OpenGL filters: a ColorMatrix applied on the CPU. */
package com.seu.magicfilter.widget;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

// unpremultiplied ARGB, as Android's ColorMatrix (offsets in 0..255)
final class FilterRenderer {

    private FilterRenderer() {
    }

    static void apply(int[] src, int[] dst, ColorMatrix filter) {
        if (filter == null) {
            System.arraycopy(src, 0, dst, 0, src.length);
            return;
        }
        float[] m = filter.getArray();
        for (int i = 0; i < src.length; i++) {
            int c = src[i];
            int a = c >>> 24;
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            dst[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    static Bitmap apply(Bitmap src, ColorMatrix filter) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        apply(pixels, pixels, filter);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int clamp(float v) {
        int i = Math.round(v);
        return i < 0 ? 0 : (i > 255 ? 255 : i);
    }
}
