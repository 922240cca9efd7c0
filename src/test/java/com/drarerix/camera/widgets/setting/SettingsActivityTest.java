/*
 * Exercises SettingsActivity through Robolectric. It checks that the eight switches and the
 * quality choice survive a rebuilt activity, and that the cache size label follows the files in
 * getCacheDir and drops to zero after clearing. It also checks that SaveBitmapTask writes smaller
 * files at a lower quality, that stored quality values map to labels, and that each row starts the
 * expected intent. Every check builds fresh activities, so only what the activity persisted
 * carries from one to the next.
 */
package com.drarerix.camera.widgets.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.format.Formatter;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.QualitySettings;
import com.braridor.SaveBitmapTask;
import com.drarerix.camera.activity.filterable.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The order here must match the wanted array and the results of switches, index by index.
     */
    private static final int[] SWITCHES = {R.id.jf, R.id.jg, R.id.jh, R.id.jj, R.id.jl, R.id.jn, R.id.jo, R.id.jp};

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean[] switches(SettingsActivity activity) {
        boolean[] checked = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            checked[i] = ((SwitchCompat) activity.findViewById(SWITCHES[i])).isChecked();
        }
        return checked;
    }

    @Test
    public void switchesQualityCacheAndVersion() throws Exception {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // A fresh start shows version 1.0 and the High quality label.
        assertEquals("1.0", text(activity, R.id.jw));
        assertEquals("High", text(activity, R.id.jd));

        // A mixed pattern, so a switch that is swapped with another or ignored shows up as a
        // mismatch.
        boolean[] wanted = {true, false, true, true, false, true, false, true};
        for (int i = 0; i < SWITCHES.length; i++) {
            ((SwitchCompat) activity.findViewById(SWITCHES[i])).setChecked(wanted[i]);
        }
        activity.findViewById(R.id.jc).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dialog position 1 is Medium, which is kept as quality 80.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("Medium", text(activity, R.id.jd));
        assertEquals(80, QualitySettings.getQuality(activity));
        // The first activity is torn down fully, so the second one has to read back what was
        // stored rather than share this instance.
        controller.pause().stop().destroy();

        // The 2048 bytes are written before the second activity starts, so its cache label counts
        // them.
        File junk = new File(activity.getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertArrayEquals(wanted, switches(again));
        assertEquals("Medium", text(again, R.id.jd));
        // Formatted with the same Formatter and context, so the expected text matches whatever
        // locale the run uses.
        assertEquals(Formatter.formatFileSize(again, 2048), text(again, R.id.k1));
        again.findViewById(R.id.jz).performClick();
        // Clearing completes only after the main looper runs. Before this, the file and the label
        // would still show the old size.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        assertEquals(Formatter.formatFileSize(again, 0), text(again, R.id.k1));
    }

    @Test
    public void savesAtTheChosenQuality() {
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Gives every pixel a different colour so that compression has detail to lose. For
        // example, i = 64 is pixel (0, 1) with rgb(448 & 255, 832 & 255, 1856 & 255), which is
        // (192, 64, 64).
        for (int i = 0; i < 64 * 64; i++) {
            photo.setPixel(i % 64, i / 64, Color.rgb(i * 7 & 255, i * 13 & 255, i * 29 & 255));
        }
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Saved at the default quality, High.
        long high = SaveBitmapTask.save(photo).length();
        activity.findViewById(R.id.jc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("Low", text(activity, R.id.jd));
        // Position 2 is Low, and the same photo must now produce a smaller file.
        assertTrue(SaveBitmapTask.save(photo).length() < high);
    }

    @Test
    public void qualityLabelFollowsTheKeptValue() {
        // 90 lies between the options and is still expected to read as Medium.
        int[] qualities = {100, 80, 60, 90};
        String[] labels = {"High", "Medium", "Low", "Medium"};
        for (int i = 0; i < qualities.length; i++) {
            QualitySettings.setQuality(RuntimeEnvironment.getApplication(), qualities[i]);
            // A new activity is built for each value, since the label is read when the activity is
            // set up.
            assertEquals(labels[i], text(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.jd));
        }
    }

    @Test
    public void rowsOpenTheirPages() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.js).performClick();
        // Each click must start exactly one activity. Otherwise next would pop a leftover intent
        // and every later check would read the wrong one.
        assertEquals(FeedBackActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.jx).performClick();
        // The privacy and terms rows start view intents whose data is the page address.
        assertEquals("https://backend.example/privacy.html", next(activity).getDataString());
        activity.findViewById(R.id.jy).performClick();
        assertEquals("https://backend.example/terms.html", next(activity).getDataString());
        activity.findViewById(R.id.jt).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.alice.beauty.camera", next(activity).getDataString());
        activity.findViewById(R.id.ju).performClick();
        // Share wraps a send intent in a chooser, and the intent's text carries the app's store
        // page.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.alice.beauty.camera"));
        activity.findViewById(R.id.gl).performClick();
        // Back starts CameraActivity explicitly rather than only finishing.
        assertEquals(CameraActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private static Intent next(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
