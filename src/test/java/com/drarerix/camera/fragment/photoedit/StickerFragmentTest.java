/*
 * Reuses helpers from EditPictureViewTest: a photo, a sticker pack on disk, and drain, which waits
 * for named background work. pick() opens the editor through the gallery's activity result, and
 * the tests then walk through sticker choice, apply, opening the crop, saving, and leaving with
 * back.
 */
package com.drarerix.camera.fragment.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alice.beauty.camera.R;
import com.braridor.FunctionMode;
import com.braridor.SaveBitmapTask;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.EditPictureViewTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.drarerix.camera.widgets.EditPictureViewTest.drain;
import static com.drarerix.camera.widgets.EditPictureViewTest.pack;
import static com.drarerix.camera.widgets.EditPictureViewTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From CameraActivity, a photo picked in the gallery opens in StickerFragment,
 * takes a sticker from the sticker panel, applies it, opens the crop, and with another sticker placed
 * saves it into a JPEG that the result page shows; back asks, and leaving brings the camera back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerFragmentTest {

    @Before
    public void checkActivities() {
        // With activity checking on, Robolectric rejects starts of activities the manifest does
        // not declare, so every started screen must be declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Saves the photo to a file and starts the gallery request from the camera. It answers that
     * request with the file path in the "photo" extra, then drains the "stickers" work so the
     * editor is ready before returning.
     */
    static CameraActivity pick() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        File picked = SaveBitmapTask.save(photo());
        activity.findViewById(R.id.r6).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("photo", picked.getPath()));
        drain("stickers");
        return activity;
    }

    @Test
    public void stickerAppliedAndSaved() throws Exception {
        // The pack is created before pick(), so the sticker loading work finds it.
        pack();
        CameraActivity activity = pick();
        StickerFragment fragment = (StickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rf);

        // The action bar's children are looked up by FunctionMode ordinal, so their order must
        // follow the enum.
        fragment.mPhotoActionBar.getChildAt(FunctionMode.MODE_FUNCTION_STICKER.ordinal()).performClick();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) fragment.getView().findViewById(R.id.zu)).getChildAt(1).performClick(); // common
        drain("stickers");
        GridView grid = StickerFragment.getStickerPanel(fragment).getItemGrid();
        // The single pack on disk yields exactly one grid entry.
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, fragment.mAbv.getVisibility());

        // sameAs compares pixels, so applying the sticker must change the source's content, not
        // just replace the reference.
        Bitmap before = StickerFragment.sourceBitmap;
        fragment.mAbv.findViewById(R.id.ye4).performClick();
        assertFalse(before.sameAs(StickerFragment.sourceBitmap));

        fragment.mPhotoActionBar.getChildAt(FunctionMode.MODE_FUNCTION_EDIT.ordinal()).performClick();
        fragment.adjustView.onAdjustIconClick(AdjustView.ITEM_CROP);
        assertEquals(PhotoCropActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // a sticker placed and not applied is saved with the photo
        fragment.mPhotoActionBar.getChildAt(FunctionMode.MODE_FUNCTION_STICKER.ordinal()).performClick();
        grid.performItemClick(null, 0, 0);
        activity.findViewById(R.id.ri).performClick();
        // The save runs as "saveBitmap" work, which is drained before its output is checked.
        drain("saveBitmap");
        EditPictureViewTest.assertSavedWithSticker(activity);
    }

    @Test
    public void backAsksThenLeavesToTheCamera() throws Exception {
        CameraActivity activity = pick();
        activity.findViewById(R.id.rh).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ky).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.rf));
        // Confirming leaves no fragment in the editor container, and the fragment in the camera
        // container is shown again.
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.rc).isHidden());
    }
}
