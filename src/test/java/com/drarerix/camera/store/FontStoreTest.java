/*
 * Drives the font store against the local test server: the list activity loads two fonts, and a
 * tap on the first starts the detail activity. That detail is then built from the captured intent,
 * and its first row and its download bar are checked. start() must run before any activity is
 * built so that store.server already points at the server when loading begins. waitFor and
 * clickItem run the main looper, which is where background loads deliver their results.
 */
package com.drarerix.camera.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.DownloadStatus;
import com.braridor.FilePathUtil;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.drarerix.camera.store.StoreTestServer.clickItem;
import static com.drarerix.camera.store.StoreTestServer.start;
import static com.drarerix.camera.store.StoreTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The font list and a font's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FontStoreTest {
    @Test
    public void listTapOpensTheFont_whichShowsItselfAndDownloads() throws Exception {
        start();
        // setup() takes the activity through create, start and resume, so the font list is already
        // loading from the server before the wait.
        StoreFontListActivity activity = Robolectric.buildActivity(StoreFontListActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.iw);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        clickItem(grid, 0);
        // Robolectric records the started intent but launches nothing, so the detail activity is
        // built below from this intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreFontDetailActivity.class.getName(), next.getComponent().getClassName());

        StoreFontDetailActivity detail = Robolectric.buildActivity(StoreFontDetailActivity.class, next).setup().get();
        RecyclerView rows = detail.findViewById(R.id.iu);
        // Written as 1 + 2: one leading row plus two more. Row 0 is the one that carries the name
        // and description checked below.
        assertEquals(1 + 2, rows.getAdapter().getItemCount());
        // clickItem also measures and lays out the rows, so findViewHolderForAdapterPosition(0) on
        // the next lines returns a holder instead of null.
        clickItem(rows, 0);
        assertEquals("Round", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx)).getText().toString());
        assertEquals("A round hand for short titles.", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ty)).getText().toString());

        final DownLoadBottomProgressView bar = detail.findViewById(R.id.is);
        bar.performClick();
        // The bar reports FINISH only after the background download has ended.
        waitFor(() -> bar.getStatus() == DownloadStatus.FINISH);
        // The downloaded files land in a folder named after the font id, 401, under the "font"
        // type folder.
        assertTrue(new File(new File(FilePathUtil.getTypeDir("font"), "401"), "img2.png").isFile());
    }
}
