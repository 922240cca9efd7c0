/*
 * Checks AdjustView's pixel math on a 2×2 photo of a single colour. newView builds the view in a
 * bare activity and stores whatever bitmap onAdjustApplied receives. adjusted selects an item,
 * sets a value, applies it and reads pixel (0,0). NATIVE graphics mode is needed so that bitmap
 * drawing actually computes pixel values.
 */
package com.drarerix.camera.widgets;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * The adjust values: each slider moves the photo as named when applied; reset drops the change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustViewTest {
    static final int PIXEL = Color.rgb(100, 150, 60);

    /**
     * Set only by the listener when apply runs; each adjusted call overwrites it.
     */
    Bitmap applied;

    AdjustView newView() {
        AdjustView view = new AdjustView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        Bitmap photo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PIXEL);
        view.setmBitmap(photo);
        view.setOnAdjustViewListener(new AdjustView.OnAdjustViewListener() {
            public void onCropClick() {
            }

            public void onAdjustStart() {
            }

            public void onAdjustApplied(Bitmap bitmap) {
                applied = bitmap;
            }
        });
        return view;
    }

    int adjusted(int item, int value) {
        AdjustView view = newView();
        view.onAdjustIconClick(item);
        // The progress is value + 100, so values -100..100 map to 0..200; for example, 50 becomes
        // 150.
        view.onProgressChanged(null, value + 100, true);
        view.apply();
        return applied.getPixel(0, 0);
    }

    @Test
    public void valuesChangeThePhotoAsNamed() {
        int brighter = adjusted(AdjustView.ITEM_BRIGHTNESS, 50);
        // Brightness 50 takes red from 100 to 164, within 1.
        assertEquals(100 + 64, Color.red(brighter), 1);
        int flatter = adjusted(AdjustView.ITEM_CONTRAST, -50);
        // Contrast -50 halves the distance from 128. Blue 60 sits 68 below it, so it becomes 128 -
        // 34 = 94.
        assertEquals(128 - (128 - 60) / 2, Color.blue(flatter), 1);
        int grey = adjusted(AdjustView.ITEM_SATURATION, -100);
        // Saturation -100 removes all colour, so red equals blue.
        assertEquals(Color.red(grey), Color.blue(grey));
        // A value of 0 must leave the pixel exactly as it was.
        assertEquals(PIXEL, adjusted(AdjustView.ITEM_BRIGHTNESS, 0));
    }

    @Test
    public void resetDropsThePendingChange() {
        AdjustView view = newView();
        // Progress 180 is a value of 80 on whichever item is selected on creation. reset before
        // apply must leave the pixel unchanged.
        view.onProgressChanged(null, 180, true);
        view.reset();
        view.apply();
        assertEquals(PIXEL, applied.getPixel(0, 0));
    }
}
