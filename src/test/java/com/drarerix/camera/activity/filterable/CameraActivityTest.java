/*
 * Drives CameraActivity through Robolectric with native graphics, so views really render and their
 * pixels can be read. The helpers lay out a RecyclerView large enough to bind rows before clicking
 * one, read a pixel by drawing a view into a bitmap, and poll a condition while draining the main
 * looper. The store test starts a StoreServer on a free local port and points the app at it
 * through a system property. It then returns the store result to the camera and removes the
 * sticker directory it downloaded into.
 */
package com.drarerix.camera.activity.filterable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alice.beauty.camera.R;
import com.braridor.StickerPaths;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.storeserver.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Preview, filter, flash, focus and stickers from the store, and capture into the editor, each
 * from CameraActivity's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    @Test
    public void previewFilterFlashFocusAndStoreStickers() throws Exception {
        // setup() brings the activity to resumed, and the idle lets work posted during startup run
        // before any pixels are read.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraFragment camera = activity.cameraFragment;
        CameraBottomBar bar = camera.mCameraBottomBar;
        ShadowLooper.idleMainLooper();

        // the preview shows colour; the Mono filter in the strip turns it grey
        int before = pixel(camera.mMagicCameraView, 0.8f, 0.5f);
        // The sample is taken 80% across and halfway down; a red channel that differs from the
        // blue channel shows the preview is coloured.
        assertNotEquals(Color.red(before), Color.blue(before));
        bar.filterButton.performClick();
        assertEquals(View.VISIBLE, bar.filterView.getVisibility());
        click(bar.filterView.recyclerView, 4);
        int mono = pixel(camera.mMagicCameraView, 0.8f, 0.5f);
        // Grey is checked as equal red, green and blue at the same sample point.
        assertEquals(Color.red(mono), Color.green(mono));
        assertEquals(Color.green(mono), Color.blue(mono));

        // flash: off, on, auto, off, each with its icon
        int[] modes = {5, 6, 4};
        int[] icons = {R.drawable.km, R.drawable.kk, R.drawable.kl};
        for (int i = 0; i < 3; i++) {
            bar.flashButton.performClick();
            assertEquals(modes[i], camera.mMagicCameraView.getFlashMode());
            // getCreatedFromResId gives the resource id the drawable was loaded from, so the icon
            // is compared by id, not by pixels.
            assertEquals(icons[i], shadowOf(bar.flashButton.getDrawable()).getCreatedFromResId());
        }

        // a tap focuses there and shows the frame
        View focus = camera.mFocusView;
        long t = SystemClock.uptimeMillis();
        // The coordinates are relative to the focus view, and the focus rectangle's centre must
        // land exactly on (150, 200).
        focus.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 200, 0));
        // Runs the main looper 500 ms ahead in simulated time, so delayed focus work and drawing
        // complete.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(150, camera.focusRect.centerX());
        assertEquals(200, camera.focusRect.centerY());
        assertTrue(hasGreen(focus));

        // the strip's store entry opens the sticker store; a pack downloaded there shows in the strip
        RecyclerView strip = bar.itemList.recyclerView;
        // The strip loads its entries asynchronously, and at least three must exist before
        // position 0 is clicked.
        waitFor(() -> strip.getAdapter().getItemCount() >= 3);
        click(strip, 0);
        // The store is started for a result, and this same intent is later passed to
        // receiveResult.
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StoreStickersListActivity.class.getName(), store.getComponent().getClassName());

        // Port 0 lets the system pick a free port, which getPort reads back.
        StoreServer server = new StoreServer(new File("stubs/store-data")).start(0);
        // The property is set before the detail screen is built, so its requests reach the local
        // server.
        System.setProperty("store.server", "http://127.0.0.1:" + server.getPort());
        StoreStickersDetailActivity detail = Robolectric.buildActivity(StoreStickersDetailActivity.class,
                new Intent().putExtra("stickerId", 11)).setup().get();
        DownLoadBottomProgressView download = detail.findViewById(R.id.is);
        waitFor(() -> detail.sticker.getId() == 11);
        download.performClick();
        // The download counts as finished once the strip's adapter holds more than three items.
        waitFor(() -> bar.itemList.adapter.items.size() > 3);
        server.stop();
        shadowOf(activity).receiveResult(store, android.app.Activity.RESULT_OK, null);

        // The new pack is expected at index 2, not yet selected, and the overlay is still fully
        // transparent before it is tapped.
        StickerItem sticker = bar.itemList.adapter.items.get(2);
        assertEquals(null, sticker.getStickerSelectType());
        assertEquals(11, sticker.getId());
        assertEquals(0, Color.alpha(pixel(camera.overlayView, 0.5f, 0.5f)));
        Thread.sleep(600); // the strip drops a second tap within 500 ms of wall-clock time
        click(strip, 2);
        assertEquals(255, Color.alpha(pixel(camera.overlayView, 0.5f, 0.5f)));
        delete(new File(StickerPaths.STICKER_DIR));
    }

    /**
     * Deletes depth first, because File.delete does not remove a directory that still has entries.
     * listFiles returns null for a plain file, so the recursion stops there.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Test
    public void captureOpensTheEditorWithTheFilteredPicture() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraBottomBar bar = activity.cameraFragment.mCameraBottomBar;
        ShadowLooper.idleMainLooper();
        bar.filterButton.performClick();
        click(bar.filterView.recyclerView, 4);

        bar.captureButton.performClick();
        ShadowLooper.idleMainLooper();

        Bitmap photo = StickerFragment.sourceBitmap;
        // The captured picture is 720 pixels wide. At (600, 300), the grey filter must leave red
        // equal to blue.
        assertEquals(720, photo.getWidth());
        int c = photo.getPixel(600, 300);
        assertEquals(Color.red(c), Color.blue(c));
        assertEquals(View.VISIBLE, activity.editPictureView.getVisibility());
        assertEquals(View.VISIBLE, activity.editPictureView.mMagicImageView.getVisibility());
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
        // Capture switches to the editor: its views become visible and the camera fragment is
        // hidden.
        assertTrue(activity.cameraFragment.isHidden());
    }

    @Test
    public void settingsAndStoreOpenFromTheCamera() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        activity.findViewById(R.id.rj).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rk).performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Measures exactly 2000 by 200 so enough rows are bound for the position to have a holder. The
     * idle afterwards runs whatever the click posted.
     */
    private static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * x and y are fractions of the view. For example, a view 1080 wide with x = 0.8 samples column
     * (int)(0.8 × 1079) = 863, and subtracting 1 keeps x = 1 inside the bitmap.
     */
    private static int pixel(View view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (x * (view.getWidth() - 1)), (int) (y * (view.getHeight() - 1)));
    }

    /**
     * Draws the view and returns on the first pixel that is not fully transparent and whose RGB is
     * exactly 0x00FF00. Otherwise it scans every pixel and returns false.
     */
    private static boolean hasGreen(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) > 0 && (p & 0xFFFFFF) == 0x00FF00) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Allows up to 10 seconds, idling the looper and sleeping 20 ms between checks so background
     * threads can progress. The condition is checked once more after the loop, so a late success
     * passes and a timeout fails with "timed out".
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
