/*
 * Tests the store home screen. With the server up, the grid holds 2 banners, 6 fixed tiles and 3
 * recommended items, and each tile starts its own list screen. With the server unreachable, only
 * the six tiles remain and an error state shows; a tap on that state reloads from whatever
 * store.server names at that moment. Both tests depend on StoreActivity reading the store.server
 * system property when it loads.
 */
package com.drarerix.camera.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.activity.StoreActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.drarerix.camera.store.StoreTestServer.clickItem;
import static com.drarerix.camera.store.StoreTestServer.start;
import static com.drarerix.camera.store.StoreTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store home.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {
    @Test
    public void bannersAndRecommendedFromTheServer_eachTileOpensItsList() throws Exception {
        start();
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.or);
        // The state view is hidden after a good load and visible with a message after a failed
        // one.
        final View state = activity.findViewById(R.id.io);
        // two banners, the six tiles, three recommended
        waitFor(() -> grid.getAdapter().getItemCount() == 2 + 6 + 3);
        // The state view is GONE once the full 11 items have arrived.
        assertEquals(View.GONE, state.getVisibility());

        // Tile i sits at adapter position 2 + i, after the two banners. The last three tiles open
        // the same poster list and differ only in category id 201, 202 or 203. The first three
        // send no category, so getStringExtra returns null and matches null.
        Class<?>[] opens = {StoreStickersListActivity.class, StorePosterCategoryListActivity.class,
                StoreFontListActivity.class, StorePosterDetailListActivity.class,
                StorePosterDetailListActivity.class, StorePosterDetailListActivity.class};
        String[] categories = {null, null, null, "201", "202", "203"};
        for (int i = 0; i < 6; i++) {
            clickItem(grid, 2 + i);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            assertEquals(categories[i], next.getStringExtra("posterCategoryId"));
        }
    }

    @Test
    public void serverDown_tilesAndError_aTapLoadsAgain() throws Exception {
        // The live URL is kept to restore later. Overriding the property after start() sends this
        // activity's load to a loopback port the server is not on, so the load fails.
        String url = start();
        System.setProperty("store.server", "http://127.0.0.1:9");
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.or);
        final View state = activity.findViewById(R.id.io);
        final TextView message = state.findViewById(R.id.zsb);
        waitFor(() -> message.getText().toString().equals(activity.getString(R.string.zsb)));
        assertEquals(View.VISIBLE, state.getVisibility());
        // After the failure only the six tiles are in the adapter; banners and recommended items
        // need the server.
        assertEquals(6, grid.getAdapter().getItemCount());

        System.setProperty("store.server", url);
        // The tap reloads. The message switches to R.string.zsa at once, then the grid fills to 11
        // items once the restored server answers.
        state.performClick();
        assertEquals(activity.getString(R.string.zsa), message.getText().toString());
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, state.getVisibility());
    }
}
