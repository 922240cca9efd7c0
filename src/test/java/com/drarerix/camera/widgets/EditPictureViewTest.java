package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alice.beauty.camera.R;
import com.braridor.EditStatus;
import com.braridor.FilterFactory;
import com.braridor.FilterType;
import com.braridor.FunctionMode;
import com.braridor.StickerPaths;
import com.braridor.TaskQueue;
import com.braridor.TextIconClickListener;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C3: EditPictureView on a made-up photo. Each mode changes the photo as named once applied; back
 * asks first; save writes a JPEG into the save folder and opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPictureViewTest {
    static final int GREEN = Color.rgb(40, 160, 60);

    public static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREEN);
        return bitmap;
    }

    /** Runs each queue's waiting tasks, then the main thread's. */
    public static void drain(String... queues) throws InterruptedException {
        for (String queue : queues) {
            final CountDownLatch done = new CountDownLatch(1);
            TaskQueue.get(queue).post(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            ShadowLooper.idleMainLooper();
        }
    }

    static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static void mode(PhotoActionBar bar, FunctionMode mode) {
        bar.getChildAt(mode.ordinal()).performClick();
    }

    static void apply(AdjustBottomView abv) {
        assertEquals(View.VISIBLE, abv.getVisibility());
        abv.findViewById(R.id.ye4).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A downloaded pack (id 7) with one red sticker. */
    public static void pack() throws Exception {
        File dir = new File(StickerPaths.STICKER_DIR, "7/7");
        dir.mkdirs();
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void editsApplyAndSaveOpensResultPage() throws Exception {
        pack();
        StickerFragment.sourceBitmap = photo();
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditPictureView view = new EditPictureView(activity);
        activity.setContentView(view);
        view.resumeEditor();
        drain("stickers");

        // filter: the MONO filter, applied, makes the photo grey
        view.mMagicImageView.setFilter(FilterFactory.createFilter(FilterType.MONO));
        view.mAbv.setVisibility(View.VISIBLE);
        apply(view.mAbv);
        int grey = StickerFragment.sourceBitmap.getPixel(10, 10);
        assertEquals(Color.red(grey), Color.green(grey), 1);

        // sticker: a sticker of a downloaded pack, chosen in the strip, applied
        Bitmap before = StickerFragment.sourceBitmap;
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_STICKER);
        ShadowLooper.idleMainLooper();
        ((ViewGroup) view.findViewById(R.id.zu)).getChildAt(2).performClick();
        apply(view.mAbv);
        assertFalse(before.sameAs(StickerFragment.sourceBitmap));

        // graffiti: a stroke, applied, is drawn into the photo
        before = StickerFragment.sourceBitmap;
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_GRAFFITI);
        swipe(view.overlayView, 100, 150, 200, 150);
        apply(view.mAbv);
        assertFalse(before.sameAs(StickerFragment.sourceBitmap));

        // text: typed in the text input, applied
        before = StickerFragment.sourceBitmap;
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_TEXT);
        new TextIconClickListener(view).onTextIconClick(0);
        ViewGroup input = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("Hi");
        input.getChildAt(2).performClick();
        apply(view.mAbv);
        assertFalse(before.sameAs(StickerFragment.sourceBitmap));

        // adjust: brightness up, applied, makes the photo brighter
        int old = StickerFragment.sourceBitmap.getPixel(0, 0);
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_EDIT);
        view.adjustView.onAdjustIconClick(AdjustView.ITEM_CROP);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(100, crop.requestCode);
        view.adjustView.onProgressChanged(null, 160, true);
        apply(view.mAbv);
        assertTrue(Color.red(StickerFragment.sourceBitmap.getPixel(0, 0)) > Color.red(old));

        // back asks; staying keeps the editor
        view.findViewById(R.id.pa).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.kz).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, view.getVisibility());

        // save: a JPEG in the save folder, the result page started with its name
        view.findViewById(R.id.pb).performClick();
        drain("saveBitmap", "renderOriginImage", "background");
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        File saved = new File(StickerPaths.SAVE_DIR, started.getStringExtra("bitmapName") + ".jpg");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void actionBarSwitchesModesOnlyWithNoPendingChange() {
        StickerFragment.sourceBitmap = photo();
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditPictureView view = new EditPictureView(activity);
        activity.setContentView(view);
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_STICKER);
        assertEquals(View.VISIBLE, view.findViewById(R.id.p2).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.p5).getVisibility());

        // a pending change holds the mode until it is applied or cancelled
        view.mAbv.setVisibility(View.VISIBLE);
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_GRAFFITI);
        assertEquals(View.GONE, view.findViewById(R.id.p3).getVisibility());
        view.mAbv.findViewById(R.id.ye2).performClick();
        mode(view.mPhotoActionBar, FunctionMode.MODE_FUNCTION_GRAFFITI);
        assertEquals(View.VISIBLE, view.findViewById(R.id.p3).getVisibility());
        assertNotEquals(View.VISIBLE, view.findViewById(R.id.p2).getVisibility());

        // back, then leave: the editor hides and its proxy hears EDITCANCEL
        final EditStatus[] told = new EditStatus[1];
        view.setmIProxy(status -> told[0] = status);
        view.findViewById(R.id.pa).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ky).performClick();
        assertEquals(EditStatus.EDITCANCEL, told[0]);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
