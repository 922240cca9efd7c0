/*
 * Tests the sticker screens against the local test server. A tap in the list starts a pack's
 * detail with the pack id as an int extra, and the R.id.gh tap finishes the list. The detail
 * downloads and unpacks pack 11. A fresh detail instance for the same pack then starts in the
 * finished state without a new click, and sharing starts a chooser. start() must run first so the
 * activities load from the server.
 */
package com.drarerix.camera.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alice.beauty.camera.R;
import com.braridor.DownloadStatus;
import com.braridor.FilePathUtil;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static com.drarerix.camera.store.StoreTestServer.click;
import static com.drarerix.camera.store.StoreTestServer.clickItem;
import static com.drarerix.camera.store.StoreTestServer.start;
import static com.drarerix.camera.store.StoreTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sticker list and a sticker pack's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
    @Test
    public void listTapOpensThePack_backCloses() throws Exception {
        start();
        StoreStickersListActivity activity = Robolectric.buildActivity(StoreStickersListActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.j_);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        clickItem(grid, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreStickersDetailActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 is pack 12. The id is read with a default of 0, so a missing extra fails this
        // assert.
        assertEquals(12, next.getIntExtra("stickerId", 0));

        click(activity.findViewById(R.id.gh));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailDownloadsAndUnpacksThePack_staysFinished_shares() throws Exception {
        start();
        Intent intent = new Intent().putExtra("stickerId", 11);
        StoreStickersDetailActivity activity = Robolectric.buildActivity(StoreStickersDetailActivity.class, intent).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.ja);
        final DownLoadBottomProgressView bar = activity.findViewById(R.id.is);
        // One row more than the pack's four stickers.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 + 4);
        // Before any click the bar is NOT_START, so the later FINISH comes from this test's
        // download.
        assertEquals(DownloadStatus.NOT_START, bar.getStatus());

        bar.performClick();
        // The status changes to DOWNLOADING during the click itself, before waitFor runs any
        // background result.
        assertEquals(DownloadStatus.DOWNLOADING, bar.getStatus());
        waitFor(() -> bar.getStatus() == DownloadStatus.FINISH);
        File pack = new File(FilePathUtil.getTypeDir("sticker"), "11");
        // The pack is unpacked into a nested 11/11 folder under the "sticker" type folder.
        assertTrue(new File(pack, "11/sticker-3.png").isFile());

        // A second activity for the same pack has to find the finished download already there. Its
        // bar is FINISH once its sticker has loaded, with no click made.
        ActivityController<StoreStickersDetailActivity> again = Robolectric.buildActivity(StoreStickersDetailActivity.class, intent).setup();
        final DownLoadBottomProgressView reopenedBar = again.get().findViewById(R.id.is);
        waitFor(() -> again.get().sticker.getId() == 11);
        assertEquals(DownloadStatus.FINISH, reopenedBar.getStatus());

        // The share tap goes to the first activity, which is still alive because nothing destroyed
        // it.
        click(activity.findViewById(R.id.ir));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
