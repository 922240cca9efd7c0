/*
 * Saves one image with SaveBitmapTask, then opens ShareActivity through its own start method on
 * that image's name, so the extras match what start builds. Checks are on in the package manager,
 * and the chooser activity is registered first, so that every startActivity call must resolve. The
 * test then clicks share, camera and back in that order and reads each click's started intent or
 * result code.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.braridor.SaveBitmapTask;
import com.braridor.StickerPaths;
import com.drarerix.camera.activity.filterable.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static com.drarerix.camera.widgets.EditPictureViewTest.drain;
import static com.drarerix.camera.widgets.EditPictureViewTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result page shows the saved photo; back returns 203, the camera button opens the camera
 * and returns 202, share opens the share chooser. SaveBitmapTask's rule: the photo goes into the
 * save folder as "<name>.jpg", and no photo writes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /** Started as the savers start it, with the manifest checked as a phone does. */
    static ShareActivity open(String name) {
        // The plain host activity exists only to capture the intent that ShareActivity.start
        // builds, and that intent is then used to build the real ShareActivity.
        Activity host = Robolectric.setupActivity(Activity.class);
        ShareActivity.start(host, name, 0);
        // getNextStartedActivity removes the intent it returns, so each host start can be read
        // only once.
        return Robolectric.buildActivity(ShareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void resultPage() throws Exception {
        // With activity checks on, starting an intent that resolves to no activity throws. The
        // share button's ACTION_CHOOSER therefore needs the ResolveInfo registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo systemChooser = new ResolveInfo();
        systemChooser.activityInfo = new ActivityInfo();
        systemChooser.activityInfo.packageName = "android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), systemChooser);
        File saved = SaveBitmapTask.save(photo());
        // The saved file sits directly in StickerPaths.SAVE_DIR, which is where ShareActivity is
        // expected to find it by name.
        assertEquals(new File(StickerPaths.SAVE_DIR), saved.getParentFile());
        assertNull(SaveBitmapTask.save(null));

        // getName turns the saved file back into the name that ShareActivity.start takes.
        ShareActivity activity = open(SaveBitmapTask.getName(saved));
        ImageView shown = activity.findViewById(R.id.ye8);
        assertEquals(200, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        activity.findViewById(R.id.ye9).performClick();
        drain("share");
        // The chooser is read only after drain("share") returns, so the share click must have
        // started it by then.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        activity.findViewById(R.id.ic).performClick();
        // The camera button starts CameraActivity and also sets result code 202; the test reads
        // that code without checking whether the activity is finishing.
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(202, shadowOf(activity).getResultCode());

        // Back is clicked last, because it sets 203 and finishes the activity.
        activity.findViewById(R.id.gh).performClick();
        assertEquals(203, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
