/*
 * Pins the crop geometry of UCropView: where the overlay frame sits for free, square and 16:9
 * ratios, the size and content of getCroppedBitmap, and the angles reported while rotating in
 * quarter turns. setUp builds a new photo and lays the view out by hand before each test, so every
 * test starts unrotated at the free ratio.
 */
package com.drarerix.ucrop.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A 400x300 photo (left half red, right half blue) in a 1000x800 crop view; the frame keeps 16px padding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropRulesTest {
    private UCropView cropView;
    private GestureCropImageView image;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Columns 200 to 399 turn blue, leaving red only in x below 200.
        for (int x = 200; x < 400; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, Color.BLUE);
        cropView = new UCropView(RuntimeEnvironment.getApplication());
        image = cropView.getCropImageView();
        image.setImageBitmap(photo);
        cropView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 1000, 800);
    }

    @Test
    public void frameIsTheLargestCentredRectOfTheRatio() {
        // The width inside the padding is 1000 - 32 = 968, and 968 * 3 / 4 = 726 high. Centred in
        // 800, the top is (800 - 726) / 2 = 37.
        assertEquals(new RectF(16, 37, 984, 763), cropView.getOverlayView().mCropViewRect); // free: the photo's 4:3
        image.setTargetAspectRatio(1f);
        // The height is the limit here: 800 - 32 = 768. A square 768 wide is centred at (1000 -
        // 768) / 2 = 116.
        assertEquals(new RectF(116, 16, 884, 784), cropView.getOverlayView().mCropViewRect);
        image.setTargetAspectRatio(16f / 9f);
        // 968 * 9 / 16 = 544.5 high, so the top is (800 - 544.5) / 2 = 127.75.
        assertEquals(new RectF(16, 127.75f, 984, 672.25f), cropView.getOverlayView().mCropViewRect);
    }

    @Test
    public void croppedBitmapHasTheFrameRatioAtPhotoResolution() {
        assertSize(400, 300, image.getCroppedBitmap());
        image.setTargetAspectRatio(16f / 9f);
        // The full photo width is kept: 400 * 9 / 16 = 225.
        assertSize(400, 225, image.getCroppedBitmap());
        image.setTargetAspectRatio(1f);
        Bitmap square = image.getCroppedBitmap();
        // The square takes the full 300 px height centred, covering photo x 50 to 350. So x 10 is
        // photo x 60 (red) and x 290 is photo x 340 (blue).
        assertSize(300, 300, square);
        assertEquals(Color.RED, square.getPixel(10, 150));
        assertEquals(Color.BLUE, square.getPixel(290, 150));
    }

    @Test
    public void rotatesInNinetyDegreeStepsAndStillCoversTheFrame() {
        final List<Float> angles = new ArrayList<>();
        // Records the angle reported after each rotation, in order.
        image.setTransformImageListener(angles::add);
        image.postRotate(-90);
        // The photo stands upright now: the 4:3 frame takes its full 300px width.
        Bitmap turned = image.getCroppedBitmap();
        // Upright, the photo is 300 wide, so the 4:3 frame is 300 * 3 / 4 = 225 high. Turning by
        // -90 moves the blue right half to the top.
        assertSize(300, 225, turned);
        assertEquals(Color.BLUE, turned.getPixel(150, 10));
        assertEquals(Color.RED, turned.getPixel(150, 214));
        image.postRotate(-90);
        image.postRotate(-90);
        image.postRotate(-90);
        assertEquals(-90f, angles.get(0), 1e-3f);
        // The angle is cumulative: -90, then 180, then 90 after wrapping, then 0. 180 is compared
        // without its sign, since either sign is the same turn.
        assertEquals(180f, Math.abs(angles.get(1)), 1e-3f);
        assertEquals(90f, angles.get(2), 1e-3f);
        assertEquals(0f, angles.get(3), 1e-3f);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
