/*
 * Builds two sticker packs on disk with known modification times and opens the manager screen. It
 * checks that the list shows both packs. A row button first moves the older pack to the top by
 * making its modification time the newest. After the header switches to delete mode, the same row
 * button deletes the pack's folder and removes its row.
 */
package com.drarerix.camera.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.StickerManageMode;
import com.braridor.StickerPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerActivityTest {
    /**
     * The packs are real folders in the shared sticker directory, so they remain on disk after the
     * test.
     */
    private final File dir = new File(StickerPaths.STICKER_DIR);

    /**
     * Lays out dir/id/id/s0.png holding a 4x4 PNG. The outer folder's time is set last, because
     * creating the inner folder and file inside it would otherwise replace the chosen time.
     */
    private File pack(String id, long modified) throws Exception {
        File images = new File(dir, id + "/" + id);
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "s0.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(dir, id).setLastModified(modified);
        return new File(dir, id);
    }

    @Test
    public void listsPacksTogglesModeDeletesAndMovesToTop() throws Exception {
        File older = pack("71", 1_000_000L);
        File newer = pack("72", 2_000_000L);
        StickerManagerActivity activity = Robolectric.buildActivity(StickerManagerActivity.class).setup().get();
        // The adapter is filled asynchronously. This polls up to 20 times, about 20 ms apart,
        // idling the main looper so posted results land, and stops as soon as two items are
        // present.
        for (int i = 0; i < 20 && StickerManagerActivity.getAdapter(activity).getItemCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = activity.findViewById(R.id.im);
        // Without a measure and a layout, the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());

        // Move to top: the older pack becomes the newest, first in the camera strip's order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.yr).performClick();
        // The click must lift the older pack's time above the newer pack's 2,000,000 ms.
        assertEquals(true, older.lastModified() > newer.lastModified());

        // The header switches to delete mode and its label follows.
        activity.findViewById(R.id.m5).performClick();
        assertEquals(StickerManageMode.DELETE, StickerManagerActivity.getAdapter(activity).getMode());
        assertEquals(activity.getString(R.string.hs), ((TextView) activity.findViewById(R.id.m6)).getText().toString());
        // The list is laid out again after the mode change. The older pack, now the newest, is
        // expected at position 0, so clicking position 0 deletes it.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.yr).performClick();
        assertFalse(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
