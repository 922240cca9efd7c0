/*
 * Tests the poster screens against the local test server. A category tap carries the category id
 * and name into the poster list. Selection mode downloads only the checked free posters. Opening a
 * list filtered by photo count leads into the paged preview, whose download, share and close are
 * checked; closing hands a result back to the list. Every test calls start() first, and every tap
 * goes through click or clickItem so the main looper runs what the tap posts. posterDir maps a
 * poster id to the folder its download creates.
 */
package com.drarerix.camera.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.DownloadStatus;
import com.braridor.FilePathUtil;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static com.drarerix.camera.store.StoreTestServer.click;
import static com.drarerix.camera.store.StoreTestServer.clickItem;
import static com.drarerix.camera.store.StoreTestServer.start;
import static com.drarerix.camera.store.StoreTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Poster categories, a poster list, the big preview.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterStoreTest {
    private static File posterDir(int id) {
        return new File(FilePathUtil.getTypeDir("poster"), String.valueOf(id));
    }

    @Test
    public void categoriesTapOpensTheCategorysPosters() throws Exception {
        start();
        StorePosterCategoryListActivity activity = Robolectric.buildActivity(StorePosterCategoryListActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.iy);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // Position 1 is the second category. The asserts tie it to id "202" and name "Travel",
        // both sent as string extras.
        clickItem(grid, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorePosterDetailListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("posterCategoryId"));
        assertEquals("Travel", next.getStringExtra("posterName"));
    }

    @Test
    public void selectAllLeavesThePaidPoster_barDownloadsTheChecked() throws Exception {
        start();
        // The list takes its category from the same two string extras the category screen sends;
        // for 201 the server returns three posters.
        Intent intent = new Intent().putExtra("posterCategoryId", "201").putExtra("posterName", "Love");
        StorePosterDetailListActivity activity = Robolectric.buildActivity(StorePosterDetailListActivity.class, intent).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.j5);
        final DownLoadBottomProgressView bar = activity.findViewById(R.id.j6);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        TextView select = activity.findViewById(R.id.j1);
        // After this tap the label reads R.string.i0 and the download bar becomes visible, so
        // selection mode is on.
        click(select);
        assertEquals(activity.getString(R.string.i0), select.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());

        // This tap checks every poster except the paid one at index 1. The bar text therefore
        // counts 2 through R.string.i1.
        click(activity.findViewById(R.id.j3));
        // Indexes follow the order the server lists them in: 301, 302, 303.
        ArrayList<StoreItemBean> posters = StorePosterDetailListActivity.getPosters(activity);
        assertTrue(posters.get(0).isChecked());
        assertFalse("paid poster 302", posters.get(1).isChecked());
        assertTrue(posters.get(2).isChecked());
        assertEquals(activity.getString(R.string.i1, 2), ((TextView) bar.findViewById(R.id.zse)).getText().toString());

        // Only checked posters are fetched: 301 and 303 get folders, while paid 302 gets none.
        click(bar);
        waitFor(() -> bar.getStatus() == DownloadStatus.FINISH);
        assertTrue(posterDir(301).isDirectory());
        assertFalse(posterDir(302).exists());
        assertTrue(posterDir(303).isDirectory());

        // A second tap on the same label leaves selection mode and hides the bar again.
        click(select);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void photoCountList_previewPagesDownloadsShares_closeUpdatesTheList() throws Exception {
        start();
        Bundle photos = new Bundle();
        // With selected_photos inside a "bundle" extra and no category, the list is filtered by
        // photo count. Four names give the title "4P", and two posters match.
        photos.putStringArrayList("selected_photos", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.jpg")));
        Intent intent = new Intent().putExtra("bundle", photos);
        StorePosterDetailListActivity list = Robolectric.buildActivity(StorePosterDetailListActivity.class, intent).setup().get();
        assertEquals("4P", ((TextView) list.findViewById(R.id.in)).getText().toString());
        final RecyclerView grid = list.findViewById(R.id.j5);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        clickItem(grid, 0);
        // The preview is started for a result with request code 110. Its result is fed back by
        // hand further down.
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(110, open.requestCode);
        StorePosterUseDetailActivity preview = Robolectric.buildActivity(StorePosterUseDetailActivity.class, open.intent).setup().get();
        TextView number = preview.findViewById(R.id.in);
        assertEquals("1/2", number.getText().toString());
        ViewPager pager = preview.findViewById(R.id.j8);
        // The smallest scaleX among the pager's children starts at 1f. It must drop to about 0.7
        // because the page beside the current one is scaled down.
        float smallest = 1f;
        for (int i = 0; i < pager.getChildCount(); i++) {
            smallest = Math.min(smallest, pager.getChildAt(i).getScaleX());
        }
        assertEquals("the page beside is smaller", 0.7f, smallest, 0.01f);

        // Moving to page 1 updates the counter to "2/2". The bar then downloads that page's
        // poster, 304.
        pager.setCurrentItem(1);
        assertEquals("2/2", number.getText().toString());
        final DownLoadBottomProgressView bar = preview.findViewById(R.id.j9);
        click(bar);
        waitFor(() -> bar.getStatus() == DownloadStatus.FINISH);
        assertTrue(posterDir(304).isDirectory());

        click(preview.findViewById(R.id.ir));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction());

        // Closing finishes the preview with result code 233. receiveResult delivers it to the
        // list, which Robolectric does not do on its own.
        click(preview.findViewById(R.id.hl));
        assertTrue(preview.isFinishing());
        assertEquals(233, shadowOf(preview).getResultCode());
        shadowOf(list).receiveResult(open.intent, 233, shadowOf(preview).getResultIntent());
        // The click also lays out the grid, so row 1's holder exists. Its tag then shows
        // R.string.zse, which means the list took in the download made in the preview.
        clickItem(grid, 1);
        TextView tag = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.zsi);
        assertEquals(list.getString(R.string.zse), tag.getText().toString());
    }
}
