/*
 * Draws one pixel through a ColorMatrixColorFilter made from FilterFactory.createFilter and checks
 * how the channels change. Each filter gets a fresh 1x1 source and target, so the results are
 * independent of each other.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * FilterFactory's matrices drawn by Android itself: each filter changes a pixel as its name says,
 * and NULL (the "None" entry) leaves it as it is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterFactoryTest {
    /**
     * Red, green and blue are all different, so a grey result and shifts in either direction can
     * be seen.
     */
    private static final int PIXEL = Color.rgb(200, 120, 60);

    private static int filtered(FilterType type) {
        Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, PIXEL);
        Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(FilterFactory.createFilter(type)));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out.getPixel(0, 0);
    }

    @Test
    public void filtersChangePixelsAsNamed() {
        // Exact equality: this filter must leave every channel unchanged.
        assertEquals(PIXEL, filtered(FilterType.NULL));

        int mono = filtered(FilterType.MONO);
        // Allows 1 step of rounding between channels.
        assertEquals(Color.red(mono), Color.green(mono), 1);
        assertEquals(Color.green(mono), Color.blue(mono), 1);

        int warm = filtered(FilterType.WARM);
        // Warm must raise red and lower blue; cool must do the opposite, both strictly.
        assertTrue(Color.red(warm) > Color.red(PIXEL) && Color.blue(warm) < Color.blue(PIXEL));
        int cool = filtered(FilterType.COOL);
        assertTrue(Color.red(cool) < Color.red(PIXEL) && Color.blue(cool) > Color.blue(PIXEL));
    }
}
