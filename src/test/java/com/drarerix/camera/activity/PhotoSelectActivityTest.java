/*
 * Tests PhotoSelectActivity against images written as small PNG files. Their paths and albums are
 * served by MediaProvider from the static ROWS list. setUp rebuilds ROWS and registers the
 * provider before each test. Helpers idle the main looper and force a 480x800 layout on the grid,
 * so that view holders exist for taps and counts. The tests cover a single pick that returns one
 * path, back navigation that cancels, and a multi pick with a maximum that hands its paths to the
 * poster screen.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alice.beauty.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker over made-up images: small PNGs under the app's files dir, listed by a MediaStore
 * stand-in registered for the "media" authority.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSelectActivityTest {
    /** Rows of the stand-in: path, bucket id, bucket name. */
    static final List<String[]> ROWS = new ArrayList<>();

    /**
     * Answers every query from ROWS and ignores the URI, selection, arguments and sort order. The
     * answer therefore depends only on the projection and the rows added so far.
     */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor's columns are exactly the requested projection, and there is one cursor row
         * per ROWS entry, in insertion order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested name is turned into a position in the row: "_data" is 0,
                    // "bucket_id" is 1 and "bucket_display_name" is 2. For example, the projection
                    // {"bucket_display_name", "_data"} gives {row[2], row[0]}. A name outside
                    // these three gives index -1, and the array access throws.
                    values[i] = row[Arrays.asList("_data", "bucket_id", "bucket_display_name").indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
        /**
         * None of the write methods change ROWS; they return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // ROWS is static, so it outlives each test and must be cleared first, or every test would
        // add four more rows. The order below gives rows 0 to 2 for the Camera photos c1, c2 and
        // c3, and row 3 for the Download photo d1.
        ROWS.clear();
        addImage("Camera", "c1");
        addImage("Camera", "c2");
        addImage("Camera", "c3");
        addImage("Download", "d1");
        // The provider reads ROWS at query time, so rows added before or after this registration
        // are all served.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private void addImage(String bucket, String name) throws Exception {
        // Each album gets its own folder under the app's files dir. mkdirs simply returns false
        // when an earlier call has already made the folder.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), bucket);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        // The 8x8 image is filled with one opaque colour and written as a real PNG, so the file
        // can be decoded when it is loaded.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album id is the album name's hashCode as a string, so every photo in the same album
        // shares an id.
        ROWS.add(new String[]{file.getPath(), String.valueOf(bucket.hashCode()), bucket});
    }

    /**
     * The row index is the order of the addImage calls; for example, path(1) is the Camera photo
     * c2.png.
     */
    private static String path(int row) {
        return ROWS.get(row)[0];
    }

    private static RecyclerView grid(Activity activity) {
        // Work the activity posts to the main looper, such as loading and adapter updates, runs
        // here before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.p0);
        // Robolectric does not lay out views on its own. Without this exact 480x800 measure and
        // layout, findViewHolderForAdapterPosition would find no holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    private static void tap(Activity activity, int position) {
        // The position must be bound in the laid-out grid; otherwise the holder is null and this
        // throws. Idling afterwards runs whatever the click posted.
        grid(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void singlePickReturnsThePhotoToTheCaller() {
        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        // With no maximum count in the intent, the i3 bar stays hidden, and the grid first lists
        // the two albums, Camera and Download.
        assertEquals(View.GONE, activity.findViewById(R.id.i3).getVisibility());
        assertEquals("Albums", text(activity, R.id.ix));
        assertEquals(2, grid(activity).getAdapter().getItemCount());

        // Position 1 is the Download album, which holds one photo, and iz goes back to the album
        // list.
        tap(activity, 1);
        assertEquals("Download", text(activity, R.id.ix));
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        activity.findViewById(R.id.iz).performClick();
        assertEquals("Albums", text(activity, R.id.ix));

        // Position 0 opens Camera with three photos, and tapping position 1 finishes at once with
        // c2's path in the "photo" extra.
        tap(activity, 0);
        assertEquals(3, grid(activity).getAdapter().getItemCount());
        tap(activity, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(path(1), shadowOf(activity).getResultIntent().getStringExtra("photo"));
    }

    @Test
    public void backFromThePhotosShowsTheAlbumsThenCancelsWithoutAPhoto() {
        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        tap(activity, 0);
        activity.findViewById(R.id.gh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("Albums", text(activity, R.id.ix));

        activity.findViewById(R.id.gh).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void multiPickKeepsAtMostTheMaximumAndStartsThePosterScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class);
        // Giving a maximum of 2 switches the picker to multi-pick, which shows the i3 bar and its
        // two labels.
        intent.putExtra(PhotoSelectActivity.EXTRA_MAX_COUNT, 2);
        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.i3).getVisibility());
        assertEquals("up to 2", text(activity, R.id.go));
        assertEquals("0 selected", text(activity, R.id.i4));

        // The asserts that follow show that after these taps exactly two photos, c1 and c2, are
        // held. Taps beyond the maximum do not finish the activity and do not change the count.
        tap(activity, 0);
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 2); // over the maximum: refused
        assertFalse(activity.isFinishing());
        assertEquals("2 selected", text(activity, R.id.i4));
        // The i7 strip holds one child view per held photo.
        LinearLayout strip = activity.findViewById(R.id.i7);
        assertEquals(2, strip.getChildCount());
        RecyclerView grid = grid(activity);
        // The eb marker shows on a held photo's grid item (c1 at position 0) and stays hidden on
        // one that is not held (c3 at position 2).
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.eb).getVisibility());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.eb).getVisibility());

        strip.getChildAt(0).performClick(); // drops c1
        // Removing c1 from the strip lowers the count and also clears c1's marker in the grid,
        // which is laid out again first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 selected", text(activity, R.id.i4));
        assertEquals(View.GONE, grid(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.eb).getVisibility());
        tap(activity, 2);

        // i5 starts SimplePosterActivity. The "selectphotos" bundle lists paths in the order they
        // were chosen: c2 is kept from before, then c3 is added.
        activity.findViewById(R.id.i5).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drarerix.camera.activity.SimplePosterActivity", started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("selectphotos");
        assertEquals(Arrays.asList(path(1), path(2)), bundle.getStringArrayList("photos"));
    }
}
