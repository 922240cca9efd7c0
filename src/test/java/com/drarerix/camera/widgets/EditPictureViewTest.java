/*
 * Drives the photo editor inside CameraActivity on a 200×150 single-colour photo held in
 * StickerFragment.sourceBitmap, which every applied change replaces. Tests compare that bitmap
 * before and after each step. Editor work runs on the TaskQueue queues "stickers", "saveBitmap"
 * and "renderOriginImage", and on RxJava, before posting to the main looper, so drain and a
 * polling loop wait for both. The first test runs filter, graffiti, text, adjust, the back dialog,
 * stickers and save in order, each on the photo the previous step left; the second checks that a
 * visible apply bar holds the current mode.
 */
package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.braridor.FilterFactory;
import com.braridor.FilterType;
import com.braridor.FunctionMode;
import com.braridor.StickerPaths;
import com.braridor.TaskQueue;
import com.braridor.TextIconClickListener;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From CameraActivity, a made-up photo in EditPictureView. Each mode changes the photo as named
 * once applied; back asks first; save, with a change still pending, writes it into a JPEG in the save
 * folder and opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPictureViewTest {

    @Before
    public void checkActivities() {
        // With this on, starting an activity not declared in the manifest throws. The crop and
        // result-page starts checked later are therefore real declared activities.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    public static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // A flat green photo, so a grey filter result or a red sticker pixel is unmistakable
        // anywhere.
        bitmap.eraseColor(Color.rgb(40, 160, 60));
        return bitmap;
    }

    /** A downloaded pack (id 7) with one red sticker, in the folders the loader and the panel read. */
    public static void pack() throws Exception {
        // Writes a 40×40 red PNG named a.png into every folder from packDirs, creating each folder
        // first.
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        for (File dir : packDirs()) {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
                sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    static File[] packDirs() {
        // Pack 7 sits in a nested 7/7 folder under STICKER_DIR.
        return new File[]{new File(StickerPaths.STICKER_DIR, "7/7")};
    }

    /** Runs each queue's waiting tasks, then the main thread's. */
    public static void drain(String... queues) throws InterruptedException {
        for (String queue : queues) {
            // A task posted behind the waiting work counts down the latch; up to 5 s is allowed
            // for it. The main looper then runs what that work posted. Queues are drained in the
            // order given, so a later queue's work can follow on an earlier one's result.
            final CountDownLatch done = new CountDownLatch(1);
            TaskQueue.get(queue).post(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            ShadowLooper.idleMainLooper();
        }
    }

    static CameraActivity editPhoto() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The static bitmap must be set before onPictureTaken(0); running the looper afterwards
        // shows the editor.
        StickerFragment.sourceBitmap = photo();
        activity.onPictureTaken(0);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void mode(PhotoActionBar bar, FunctionMode mode) {
        // Mode buttons are found by the enum's ordinal, so the bar's children must follow
        // FunctionMode's order.
        bar.getChildAt(mode.ordinal()).performClick();
    }

    static void apply(AdjustBottomView applyBar) {
        assertEquals(View.VISIBLE, applyBar.getVisibility());
        // The bar must be visible when this is called, or the assert fails. Clicking R.id.ye4
        // applies the change, and the looper runs what it posts.
        applyBar.findViewById(R.id.ye4).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editsApplyAndSaveOpensResultPage() throws Exception {
        pack();
        CameraActivity activity = editPhoto();
        EditPictureView view = activity.findViewById(R.id.rd);
        // Loads the strip from pack 7 before sticker mode needs it.
        drain("stickers");

        // filter: the Mono filter, applied, makes the photo grey
        view.mMagicImageView.setFilter(FilterFactory.createFilter(FilterType.MONO));
        // The filter was set directly rather than through a tap, so the apply bar is shown by
        // hand.
        view.mAbv.setVisibility(View.VISIBLE);
        apply(view.mAbv);
        int grey = StickerFragment.sourceBitmap.getPixel(10, 10);
        // A grey result has equal red and green, within 1.
        assertEquals(Color.red(grey), Color.green(grey), 1);

        // graffiti: a stroke, applied, is drawn into the photo; so is a second one after it
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_GRAFFITI);
        // Two strokes, at y 150 and then y 200, each run DOWN, MOVE, UP at x 100, 150, 200. The
        // second stroke shows that applying works again on a photo that is already edited.
        for (int y : new int[]{150, 200}) {
            Bitmap before = StickerFragment.sourceBitmap;
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < actions.length; i++) {
                view.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100 + 50 * i, y, 0));
            }
            apply(view.mAbv);
            assertFalse(before.sameAs(StickerFragment.sourceBitmap));
        }

        // text: typed in the text input, applied
        Bitmap before = StickerFragment.sourceBitmap;
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_TEXT);
        // Opens the text dialog. In its content layout, child 0 is the EditText and child 2
        // confirms the text.
        new TextIconClickListener(view).onTextIconClick(0);
        ViewGroup input = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("Hi");
        input.getChildAt(2).performClick();
        apply(view.mAbv);
        assertFalse(before.sameAs(StickerFragment.sourceBitmap));

        // adjust: the crop icon opens the crop (request 100); brightness up, applied, brightens
        int old = StickerFragment.sourceBitmap.getPixel(0, 0);
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_EDIT);
        // This start is allowed only because checkActivities accepted PhotoCropActivity; it uses
        // request code 100.
        view.adjustView.onAdjustIconClick(AdjustView.ITEM_CROP);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(100, crop.requestCode);
        // With the +100 offset, 160 is a value of +60.
        view.adjustView.onProgressChanged(null, 160, true);
        apply(view.mAbv);
        assertTrue(Color.red(StickerFragment.sourceBitmap.getPixel(0, 0)) > Color.red(old));

        // back asks; staying keeps the editor
        activity.findViewById(R.id.rh).performClick();
        // The tap on R.id.rh shows a dialog; tapping its R.id.kz closes the dialog and leaves the
        // editor visible.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.kz).performClick();
        assertEquals(View.VISIBLE, view.getVisibility());

        // sticker: one dragged off the middle and applied; a second after it shows the bar again and
        // its cancel drops it; a third, chosen and not applied, is saved
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_STICKER);
        // Runs the looper so the strip's cells exist before a child is picked.
        ShadowLooper.idleMainLooper();
        // The third cell of R.id.zu stands for the sticker from pack 7; each of the three taps
        // below uses it.
        View sticker = ((ViewGroup) view.findViewById(R.id.zu)).getChildAt(2);
        sticker.performClick();
        float x = view.overlayView.getWidth() / 2f, y = view.overlayView.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The drag goes from the centre x to x/2 and then to 0. For an overlay 480 wide that
            // is 240, 120, 0, which pulls the sticker off the middle.
            view.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], x - x / 2 * i, y, 0));
        }
        before = StickerFragment.sourceBitmap;
        apply(view.mAbv);
        Bitmap photo = StickerFragment.sourceBitmap;
        int centerX = photo.getWidth() / 2, centerY = photo.getHeight() / 2;
        assertFalse(before.sameAs(photo));
        // The middle pixel keeps its old value because the sticker now lies to its left, while the
        // photo as a whole has changed.
        assertEquals(before.getPixel(centerX, centerY), photo.getPixel(centerX, centerY));
        Thread.sleep(600); // the strip drops a second tap within 500 ms of wall-clock time
        sticker.performClick();
        assertEquals(View.VISIBLE, view.mAbv.getVisibility());
        // R.id.ye2 drops the second sticker, so the overlay's result is again the photo as
        // applied.
        view.mAbv.findViewById(R.id.ye2).performClick();
        assertTrue(view.overlayView.getResultBitmap().sameAs(photo));
        Thread.sleep(600);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the strip lays out its cells anew
        sticker.performClick();
        // The tap on R.id.ri saves with the third sticker still not applied, so the save has to
        // render it in.
        activity.findViewById(R.id.ri).performClick();
        drain("saveBitmap", "renderOriginImage");
        // the saved file reaches the main thread through RxJava's io thread
        for (int i = 0; i < 250 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            // This polls up to 250 times with a 20 ms sleep each, about 5 s, until a for-result
            // start appears.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertSavedWithSticker(activity);
    }

    /** The result page, started for a JPEG in the save folder with the red sticker in its middle, shows it. */
    public static void assertSavedWithSticker(Activity activity) {
        // Takes the latest for-result start. The JPEG is found as bitmapName plus ".jpg" in
        // SAVE_DIR, then the result page is built from the same intent. In both the file and the
        // page's image, the middle must have red over 200 and green under 60, which the green
        // photo cannot meet, so the middle is the sticker.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(new File(StickerPaths.SAVE_DIR, started.getStringExtra("bitmapName") + ".jpg").getPath());
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.ye8)).getDrawable()).getBitmap();
        for (Bitmap bitmap : new Bitmap[]{saved, shown}) {
            int middle = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
        }
    }

    @Test
    public void modesSwitchOnlyWithNoPendingChangeAndLeavingShowsTheCamera() {
        CameraActivity activity = editPhoto();
        EditPictureView view = activity.findViewById(R.id.rd);
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_STICKER);
        // In sticker mode R.id.p2 is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.p2).getVisibility());

        // a pending change holds the mode until it is applied or cancelled
        view.mAbv.setVisibility(View.VISIBLE);
        // The apply bar is still visible, so this graffiti tap is ignored and R.id.p3 stays GONE.
        // After R.id.ye2 cancels, the same tap switches to graffiti mode and hides R.id.p2.
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_GRAFFITI);
        assertEquals(View.GONE, view.findViewById(R.id.p3).getVisibility());
        view.mAbv.findViewById(R.id.ye2).performClick();
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_GRAFFITI);
        assertEquals(View.VISIBLE, view.findViewById(R.id.p3).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.p2).getVisibility());

        // back, then leave: the editor hides and the camera comes back
        activity.findViewById(R.id.rh).performClick();
        // Tapping R.id.ky in the back dialog leaves the editor: it becomes INVISIBLE and the
        // R.id.rc fragment is no longer hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.ky).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.rc).isHidden());
    }
}
