package com.drarerix.camera.fragment.photoedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.alice.beauty.camera.R;
import com.braridor.FunctionMode;
import com.braridor.StickerItemClickListener;
import com.braridor.StickerPaths;
import com.braridor.StickerSelectType;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.AdjustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.drarerix.camera.widgets.EditPictureViewTest.drain;
import static com.drarerix.camera.widgets.EditPictureViewTest.pack;
import static com.drarerix.camera.widgets.EditPictureViewTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C4, the editor part: a picked photo in StickerFragment takes a sticker from the sticker panel,
 * applies it, and saves it as a JPEG that the result page opens; back asks, and leaving finishes
 * a host that has no back stack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerFragmentTest {

    static StickerFragment open(ActivityController<AppCompatActivity> controller) {
        StickerFragment fragment = new StickerFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void stickerAppliedAndSaved() throws Exception {
        pack();
        StickerFragment.sourceBitmap = photo();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StickerFragment fragment = open(controller);
        drain("stickers");

        fragment.mPhotoActionBar.getChildAt(FunctionMode.MODE_FUNCTION_STICKER.ordinal()).performClick();
        StickerItem common = new StickerItem();
        common.setStickerSelectType(StickerSelectType.COMMON);
        new StickerItemClickListener(fragment).onItemClick(null, common, 1);
        drain("stickers");
        GridView grid = StickerFragment.getStickerPanel(fragment).getItemGrid();
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, fragment.mAbv.getVisibility());

        Bitmap before = StickerFragment.sourceBitmap;
        fragment.mAbv.findViewById(R.id.ye4).performClick();
        assertFalse(before.sameAs(StickerFragment.sourceBitmap));

        fragment.mPhotoActionBar.getChildAt(FunctionMode.MODE_FUNCTION_EDIT.ordinal()).performClick();
        fragment.adjustView.onAdjustIconClick(AdjustView.ITEM_CROP);
        assertEquals(PhotoCropActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());

        fragment.getView().findViewById(R.id.pb).performClick();
        drain("saveBitmap");
        Intent started = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(new File(StickerPaths.SAVE_DIR, started.getStringExtra("bitmapName") + ".jpg").length() > 0);
    }

    @Test
    public void backAsksThenLeaves() {
        StickerFragment.sourceBitmap = photo();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StickerFragment fragment = open(controller);
        fragment.getView().findViewById(R.id.pa).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ky).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
