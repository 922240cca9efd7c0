/*
 * Drives SimplePosterActivity through its poster and collage tabs, starting from photos chosen in
 * PhotoSelectActivity. setUp writes three solid-colour PNGs and three poster folders, each with a
 * JSON piece layout, a yellow background and a timestamp that sets the download order. open builds
 * the screen from the picker's real start intent, and layout forces a 480x800 pass after idling
 * the looper. Helpers sample rendered pixels, deliver picker results to pending requests and wait
 * for the background save. Activity checks are on, so every screen started along the way must
 * resolve.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alice.beauty.camera.R;
import com.braridor.FilePathUtil;
import com.braridor.StickerPaths;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.MyComplexLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two made-up photos (red, blue) picked in the picker; three posters downloaded from the store
 * (305 and 302 for two photos, 303 for four).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimplePosterActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh host activity. The
     * static start methods are called on it to capture their intents.
     */
    private final Activity host = Robolectric.setupActivity(Activity.class);
    private String red, blue, green;
    /**
     * The controller is kept so that tests can pause, stop, restart and send new intents to the
     * same activity.
     */
    private ActivityController<SimplePosterActivity> controller;
    private SimplePosterActivity activity;

    @Before
    public void setUp() throws Exception {
        // Checks are turned on before anything is started, so any intent that does not resolve
        // throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        red = image("red", Color.RED);
        blue = image("blue", Color.BLUE);
        green = image("green", Color.GREEN);
        // Poster 303 has four 300x400 quarters of a 600x800 poster, so it needs four photos.
        poster(303, 3, "{\"x\":0,\"y\":0,\"width\":300,\"height\":400},{\"x\":300,\"y\":0,\"width\":300,\"height\":400},"
                + "{\"x\":0,\"y\":400,\"width\":300,\"height\":400},{\"x\":300,\"y\":400,\"width\":300,\"height\":400}");
        // Poster 302 has two full-width 600x400 pieces, one above the other, so its first piece
        // has a top of 0.
        poster(302, 1, "{\"x\":0,\"y\":0,\"width\":600,\"height\":400},{\"x\":0,\"y\":400,\"width\":600,\"height\":400}");
        // Poster 305 has two 250x400 pieces starting 200 down. This is why the first slot's top
        // margin is above zero when 305 is in use.
        poster(305, 2, "{\"x\":50,\"y\":200,\"width\":250,\"height\":400},{\"x\":300,\"y\":200,\"width\":250,\"height\":400}");

    }

    /** Several photos picked in the picker the intent opens, then start. */
    private void open(Intent pick) {
        // Photos are chosen through onPhotoSelected instead of grid taps, red and then blue, so
        // their order is fixed. i5 then launches the poster screen.
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, pick).setup().get();
        picker.onPhotoSelected(red);
        picker.onPhotoSelected(blue);
        picker.findViewById(R.id.i5).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(SimplePosterActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is passed on unchanged, so the photos reach SimplePosterActivity
        // exactly as the picker packed them.
        controller = Robolectric.buildActivity(SimplePosterActivity.class, started).setup();
        activity = controller.get();
        layout();
    }

    private void open() {
        // A maximum of 9 is the same value the camera's collage entry sends, as the first test
        // asserts.
        open(new Intent(host, PhotoSelectActivity.class).putExtra(PhotoSelectActivity.EXTRA_MAX_COUNT, 9));
    }

    private static String image(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        // The 40x60 image is one solid colour, so any pixel, such as (5, 5) in colorOf, gives that
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A poster as the store unpacks it; a higher order is a later download. */
    private static void poster(int id, int downloadOrder, String pieces) throws Exception {
        // Each poster gets its own folder named by its id, under the "poster" type folder, holding
        // poster.json and normal.jpg.
        File dir = new File(FilePathUtil.getTypeDir("poster"), String.valueOf(id));
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "poster.json"))) {
            out.write("{\"width\":600,\"height\":800,\"pieces\":[" + pieces + "]}");
        }
        // The yellow image is moved in as the poster's normal.jpg, which is the background the
        // saved poster is checked against at pixel (2, 2).
        new File(image("bg" + id, Color.YELLOW)).renameTo(new File(dir, "normal.jpg"));
        // The timestamp is 1,000,000 ms times the order: 302 gets 1,000,000, 305 gets 2,000,000
        // and 303 gets 3,000,000. The list is expected to show the newer 305 at position 1, ahead
        // of 302 at position 2.
        dir.setLastModified(1000000L * downloadOrder);
    }

    private void layout() {
        // Work the activity posted runs before the forced layout below.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 480x800. Slot margins, the collage
        // size and view holders all depend on this pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private PosterFragment poster() {
        // get() throws if no PosterFragment is attached, whereas collage() below returns null
        // instead.
        return (PosterFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PosterFragment).findFirst().get();
    }

    private PuzzFragment collage() {
        return (PuzzFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PuzzFragment).findFirst().orElse(null);
    }

    private RecyclerView.ViewHolder posterItem(int position) {
        // Layout runs first, so the holder for the position is bound; without it the holder would
        // be null.
        layout();
        return ((RecyclerView) activity.findViewById(R.id.os)).findViewHolderForAdapterPosition(position);
    }

    private static int colorOf(View slot) {
        // The slot must be a PhotoView showing a BitmapDrawable. Pixel (5, 5) is inside every
        // 40x60 source image.
        return ((BitmapDrawable) ((MyComplexLayout.PhotoView) slot).getDrawable()).getBitmap().getPixel(5, 5);
    }

    private int collagePixel(float fx, float fy) {
        PuzzLayout view = collage().puzzLayout;
        // The collage is drawn into a bitmap of the view's own size, so this only works after
        // layout has given it a size.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int size = Math.min(view.getWidth(), view.getHeight());
        // The fractions are mapped onto the centred square of side min(width, height). For
        // example, on a 480x600 view the size is 480 and the y offset is 60, so (0.25, 0.75)
        // samples pixel (120, 420).
        return shot.getPixel((int) ((view.getWidth() - size) / 2 + fx * size), (int) ((view.getHeight() - size) / 2 + fy * size));
    }

    private void tapCollage(float fx, float fy) {
        PuzzLayout view = collage().puzzLayout;
        int size = Math.min(view.getWidth(), view.getHeight());
        // The same centred-square mapping as collagePixel is used, so the two helpers address the
        // same point.
        float x = (view.getWidth() - size) / 2 + fx * size, y = (view.getHeight() - size) / 2 + fy * size;
        // A down and an up at the same point and time 0 act as a tap on the piece under that
        // point.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The picker's result for the request it was started with. */
    private void pick(String path) {
        // The request recorded by startActivityForResult must target the picker.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric records the same start in the plain started list too. Removing it here means
        // a later getNextStartedActivity sees only what happens after the pick.
        shadowOf(activity).getNextStartedActivity();
        // Passing the recorded intent lets the shadow find that request's code, and the path comes
        // back in the "photo" extra.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("photo", path));
        layout();
    }

    /** Save, then wait for the worker: the result page opens on the saved image. */
    private File save() throws Exception {
        // The save runs off the main thread. The loop polls up to 200 times, every 20 ms (about 4
        // s), and idles the looper each round so the worker's posted completion can start the
        // result page.
        activity.findViewById(R.id.ie).performClick();
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drarerix.camera.activity.ShareActivity", result.getComponent().getClassName());
        // Once the result page has started, il is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.il).getVisibility());
        // The file name is built by the same rule as SaveBitmapTask: SAVE_DIR, then the
        // "bitmapName" extra, then ".jpg".
        File file = new File(StickerPaths.SAVE_DIR, result.getStringExtra("bitmapName") + ".jpg");
        assertEquals(file.getPath(), SimplePosterActivity.getResultPath(activity));
        assertTrue(file.length() > 0);
        return file;
    }

    /** JPEG colours: each channel within a few steps. */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 compare blue, green and red, and alpha is never compared. For
            // example, red 0xFFFF0000 against 0xFFF80A03 differs by 3, 10 and 7, so it passes the
            // below-16 limit.
            assertTrue(Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 16);
        }
    }

    /** From the camera's collage entry, the poster tab shows first, the collage tab on a tap. */
    @Test
    public void pickedPhotosOpenThePosterTabThenTheCollage() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraFragment fragment = (CameraFragment) camera.getSupportFragmentManager().getFragments().get(0);
        // A long press on the gallery button is the camera's collage entry, and it starts the
        // picker with a maximum of 9.
        fragment.mCameraBottomBar.galleryButton.performLongClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(9, pick.getIntExtra(PhotoSelectActivity.EXTRA_MAX_COUNT, 0));
        open(pick);
        assertTrue(poster().isVisible());
        assertTrue(collage().isHidden());
        // The poster tab shows first and ii is visible; clicking ih switches to the collage, shows
        // ij and hides ii.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ii).getVisibility());

        activity.findViewById(R.id.ih).performClick();
        layout();
        assertTrue(collage().isVisible());
        assertTrue(poster().isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ij).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ii).getVisibility());
    }

    /** Layout, background, border and reselect change the collage; save opens the result. */
    @Test
    public void collageEditsAndSaves() throws Exception {
        open();
        activity.findViewById(R.id.ih).performClick();
        layout();
        PuzzFragment collage = collage();
        // The selector's first child holds one view per layout that fits the photo count; there
        // are three for two photos.
        ViewGroup layouts = (ViewGroup) collage.puzzModelSelector.getChildAt(0);
        assertEquals(3, layouts.getChildCount()); // the layouts for two photos
        // The default layout splits left and right, so the upper-left quarter is red and the
        // upper-right quarter is blue.
        assertEquals(Color.RED, collagePixel(0.25f, 0.25f)); // left and right halves
        assertEquals(Color.BLUE, collagePixel(0.75f, 0.25f));

        // Layout 1 stacks the photos, so the right side is red on top and blue below.
        layouts.getChildAt(1).performClick(); // top and bottom halves
        assertEquals(Color.RED, collagePixel(0.75f, 0.25f));
        assertEquals(Color.BLUE, collagePixel(0.75f, 0.75f));

        // The middle pixel lies on the border line, which starts white.
        assertEquals(Color.WHITE, collagePixel(0.5f, 0.5f)); // the border between them
        collage.tabLayout.getTabAt(1).select();
        // Tab 1 shows the background selector, and its second colour, black, repaints the border.
        assertEquals(View.VISIBLE, collage.puzzBgSelector.getVisibility());
        ((ViewGroup) collage.puzzBgSelector.getChildAt(0)).getChildAt(1).performClick(); // black
        assertEquals(Color.BLACK, collagePixel(0.5f, 0.5f));
        collage.tabLayout.getTabAt(2).select();
        ((SeekBar) collage.puzzSeekBar.getChildAt(1)).setProgress(0);
        // With the border set to 0 by the slider, a point 0.005 below the centre already falls in
        // the blue bottom piece. On a 480-pixel square that is about 2 pixels below the middle.
        assertEquals(Color.BLUE, collagePixel(0.5f, 0.505f));

        // The first tap selects the piece under the point, and a second tap at the same spot hits
        // its reselect button, which starts the picker for a result.
        tapCollage(0.5f, 0.75f); // selects the bottom piece
        tapCollage(0.5f, 0.75f); // its reselect button
        pick(green);
        assertEquals(Color.GREEN, collagePixel(0.25f, 0.75f));
        // The fragment's argument list is updated in place, so green replaces blue at index 1 and
        // red keeps index 0.
        assertEquals(Arrays.asList(red, green), collage.getArguments().getStringArrayList("key_select_photo"));

        Bitmap saved = android.graphics.BitmapFactory.decodeFile(save().getPath());
        // A quarter of the way down the middle column is inside the top (red) piece of the stacked
        // layout.
        assertNear(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4));
    }

    /** The posters for two photos, choosing, reselect, the store's posters and back, save. */
    @Test
    public void posterChoosesReselectsVisitsTheStoreAndSaves() throws Exception {
        open();
        PosterFragment fragment = poster();
        MyComplexLayout complex = fragment.mComplexLayout;
        RecyclerView list = activity.findViewById(R.id.os);
        // Position 0 is the store header, then come the two-photo posters with the newer 305
        // first. Poster 303 is left out because it has four pieces.
        assertEquals(3, list.getAdapter().getItemCount()); // the header, 305, 302: not 303 (four photos)
        assertEquals(2, complex.imageViews.size());
        assertEquals(Color.RED, colorOf(complex.imageViews.get(0)));
        assertEquals(Color.BLUE, colorOf(complex.imageViews.get(1)));
        // This first slot's top margin comes from poster 305, whose pieces start 200 down.
        int firstTop = ((ViewGroup.MarginLayoutParams) complex.imageViews.get(0).getLayoutParams()).topMargin;

        posterItem(2).itemView.performClick(); // 302
        assertEquals(302, fragment.getSelectedId());
        // Choosing 302 moves the first slot to the top, since 302's pieces start at y 0.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) complex.imageViews.get(0).getLayoutParams()).topMargin);
        assertTrue(firstTop > 0);

        // Clicking a slot attaches menuView to the complex layout, and clicking menuView opens the
        // picker for that slot.
        complex.imageViews.get(1).performClick();
        assertEquals(complex, complex.menuView.getParent());
        complex.menuView.performClick();
        pick(green);
        assertEquals(Color.GREEN, colorOf(complex.imageViews.get(1)));

        // The header opens the store with the current photos, which now include green in blue's
        // place.
        posterItem(0).itemView.performClick(); // the header
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorePosterDetailListActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(Arrays.asList(red, green), store.getBundleExtra("bundle").getStringArrayList("selected_photos"));

        // A downloaded poster used in the store comes back selected.
        SimplePosterActivity.start(host, null, 305);
        // The activity is paused and stopped before the new intent arrives, so the intent is
        // handled as the screen comes back. This makes 305 selected again and restores 305's
        // margin.
        controller.pause().stop();
        controller.newIntent(shadowOf(host).getNextStartedActivity());
        controller.restart().resume();
        layout();
        assertEquals(305, fragment.getSelectedId());
        assertTrue(((com.braridor.PosterAdapter) list.getAdapter()).getItem(1).isSelected());
        assertEquals(firstTop, ((ViewGroup.MarginLayoutParams) complex.imageViews.get(0).getLayoutParams()).topMargin);

        // Clicking a slot selects it, and the save must detach frameView so that it is not part of
        // the saved image.
        complex.imageViews.get(0).performClick();
        File file = save();
        assertNull(complex.frameView.getParent());
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(file.getPath());
        // The saved bitmap is as wide as the complex layout, and pixel (2, 2) shows the yellow
        // poster background.
        assertEquals(complex.getWidth(), saved.getWidth());
        assertNear(Color.YELLOW, saved.getPixel(2, 2));
    }

    /** A poster downloaded while the screen was only paused is listed once it starts again. */
    @Test
    public void reloadAskedWhilePausedRunsAtTheNextStart() throws Exception {
        open();
        RecyclerView list = activity.findViewById(R.id.os);
        assertEquals(3, list.getAdapter().getItemCount());
        // Poster 306 has order 4, which makes it the newest, and it is written after the screen
        // has already listed its posters.
        poster(306, 4, "{\"x\":0,\"y\":0,\"width\":600,\"height\":400},{\"x\":0,\"y\":400,\"width\":600,\"height\":400}");
        SimplePosterActivity.start(host, null, 306);
        // The new intent arrives while the screen is only paused, and the resume here is not
        // followed by a list refresh.
        controller.pause().newIntent(shadowOf(host).getNextStartedActivity()).resume();
        // Only the full stop and restart that follow make the list reload, so 306 appears as a
        // fourth item and becomes the selected poster.
        controller.pause().stop().restart().resume();
        layout();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(306, poster().getSelectedId());
    }

    /** A result for a photo past the end of the list leaves the photos as they are. */
    @Test
    public void replaceIndexPastTheEndChangesNothing() {
        open();
        PosterFragment fragment = poster();
        // Index 5 is past the two held photos, so the picked green photo has no slot to replace.
        PosterFragment.setReplaceIndex(fragment, 5);
        // The request code 5 is chosen by the test, and pick delivers the result to this request.
        activity.startActivityForResult(new Intent(activity, PhotoSelectActivity.class), 5);
        pick(green);
        // Both the path list and the second slot's picture are unchanged.
        assertEquals(Arrays.asList(red, blue), fragment.photoPaths);
        assertEquals(Color.BLUE, colorOf(fragment.mComplexLayout.imageViews.get(1)));
    }
}
