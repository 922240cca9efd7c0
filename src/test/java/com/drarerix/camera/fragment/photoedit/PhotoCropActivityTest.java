/*
 * Each test puts one 400x300 bitmap into both the editor's source and the crop input before
 * opening the crop screen, which reads that shared static state. The helpers open the ratio popup
 * and click a row, send a down, move and up gesture to the angle wheel, and compare width over
 * height within 0.02. The tests cover saving with a ratio and a rotation, returning a crop to the
 * editor inside CameraActivity, confirming before leaving, and the selection state of each ratio.
 */
package com.drarerix.camera.fragment.photoedit;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.EditPictureView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.CropRatioItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The crop screen opened as the editors open it, on a 400x300 photo that is also the editors' photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropActivityTest {
    /**
     * The tests compare by identity against this instance to tell whether a save replaced the
     * editor's photo.
     */
    private Bitmap photo;
    private PhotoCropActivity activity;

    @Before
    public void open() {
        // 400 by 300 is a 4:3 photo, so the free ratio is expected to give 4:3.
        photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        StickerFragment.setSourceBitmap(photo);
        PhotoCropActivity.setCropBitmap(photo);
        activity = start();
    }

    /** Ratio from the popup, the wheel, the rotate button, save. */
    @Test
    public void savesThePhotoCroppedToTheChosenRatio() {
        chooseRatio(activity, 2); // 16:9
        // The crop view already holds the 16:9 frame before anything is saved.
        assertRatio(16 / 9f, PhotoCropActivity.getCropImageView(activity).getCroppedBitmap());
        PhotoCropActivity.getRatioPopup(activity).getContentView().findViewById(R.id.u7).performClick();
        assertFalse(PhotoCropActivity.getRatioPopup(activity).isShowing());

        // The test expects 42 pixels of leftward drag per degree: a drag of 12.3 × 42 = 516.6
        // pixels reads as 12.3°.
        drag(activity.mWheelView, 600f, 600f - 12.3f * 42f);
        assertEquals("12.3°", activity.mTvRotateAngle.getText().toString());
        activity.mIvRotate.performClick();
        // The rotate button takes 90 degrees off the wheel angle: 12.3 − 90 = −77.7.
        assertEquals("-77.7°", activity.mTvRotateAngle.getText().toString());

        activity.mIvSave.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Save puts a new bitmap in the shared source, and it must carry the 16:9 crop.
        assertNotSame(photo, StickerFragment.sourceBitmap);
        assertRatio(16 / 9f, StickerFragment.sourceBitmap);
    }

    /** From the editor: its crop icon opens crop; a 1:1 save comes back shown in the editor. */
    @Test
    public void theEditorShowsTheCroppedPhoto() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The source is set after the camera is built, and onPictureTaken(0) then opens the editor
        // on this photo.
        StickerFragment.sourceBitmap = photo;
        camera.onPictureTaken(0);
        EditPictureView view = camera.findViewById(R.id.rd);
        view.adjustView.onAdjustIconClick(AdjustView.ITEM_CROP);
        ShadowActivity.IntentForResult crop = shadowOf(camera).getNextStartedActivityForResult();
        // The crop screen is built from the exact intent the editor started, so any extras it
        // carries come through.
        PhotoCropActivity cropScreen = Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
        chooseRatio(cropScreen, 1);
        cropScreen.mIvSave.performClick();
        // The crop screen's own result code is forwarded to the camera, which then shows the
        // cropped photo.
        shadowOf(camera).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), null);
        ImageView shown = view.adjustView.findViewById(R.id.ye5);
        assertRatio(1f, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    /** Back and the not-save button ask; cancel stays, confirm leaves with the photo unchanged. */
    @Test
    public void leavingAsksFirstAndKeepsThePhoto() {
        // The dialog is fetched once, and both ways of leaving must show this same instance.
        Dialog dialog = PhotoCropActivity.getDialog(activity);
        activity.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.kz).performClick();
        assertFalse(dialog.isShowing());
        // After the first dialog button the dialog closes and the screen keeps running.
        assertFalse(activity.isFinishing());

        activity.mIvNotSave.performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ky).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Leaving without saving keeps the very same source bitmap and returns RESULT_CANCELED.
        assertSame(photo, StickerFragment.sourceBitmap);
    }

    /** Every ratio holds the frame and is the only one selected; "Free" goes back to the photo's 4:3. */
    @Test
    public void eachRatioHoldsTheFrame() {
        PhotoCropActivity again = start(); // the ratio list is shared: a second screen still lists six
        List<CropRatioItem> items = PhotoCropActivity.getCropRatioItems();
        assertEquals(6, items.size());
        // The ratios are indexed by list position, and for this 400x300 photo positions 0 and 4
        // both give 4:3. Position 0 is chosen last, after another ratio has changed the frame.
        float[] ratios = {4 / 3f, 1f, 16 / 9f, 9 / 16f, 4 / 3f, 3 / 4f};
        for (int i : new int[]{1, 2, 3, 4, 5, 0}) {
            chooseRatio(again, i);
            assertRatio(ratios[i], PhotoCropActivity.getCropImageView(again).getCroppedBitmap());
            // Exactly one item, the chosen position, may be selected after each click.
            for (int j = 0; j < items.size(); j++) assertEquals(i == j, items.get(j).isSelected);
        }
    }

    /**
     * Idles after setup so work posted while the screen is created finishes before the test uses
     * it.
     */
    private PhotoCropActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCropActivity.class);
        PhotoCropActivity screen = Robolectric.buildActivity(PhotoCropActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Clicking the ratio control posts the popup, so the looper is idled before checking that it
     * shows and reading its list.
     */
    private static void chooseRatio(PhotoCropActivity screen, int position) {
        screen.mCropRatio.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PhotoCropActivity.getRatioPopup(screen).isShowing());
        RecyclerView list = PhotoCropActivity.getRatioPopup(screen).getContentView().findViewById(R.id.u8);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Sends down at fromX, then move and up at toX, all with the same timestamp and y = 10. Each
     * event is recycled after dispatch.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], step[1] == 0 ? fromX : toX, 10f, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void assertRatio(float ratio, Bitmap bitmap) {
        // The 0.02 tolerance absorbs integer rounding of the crop size; for example, 400 by 225
        // gives 1.7778 against 16/9.
        assertEquals(ratio, bitmap.getWidth() / (float) bitmap.getHeight(), 0.02f);
    }
}
