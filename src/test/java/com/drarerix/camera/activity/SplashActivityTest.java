/*
 * Robolectric tests of the launch screen's first-run consent and its permission path. With the
 * launch permission granted, the first launch shows the consent view, and either button records
 * all seven consent flags plus the first-launch flag before moving on to CameraActivity. A second
 * launch in the same test reads those stored flags, hides the view and goes straight to the
 * camera. Without the permission, a dialog asks first, and a denial still brings up the consent
 * view.
 */
package com.drarerix.camera.activity;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alice.beauty.camera.R;
import com.braridor.BaseSplashActivity;
import com.braridor.PreferenceUtil;
import com.drarerix.camera.activity.filterable.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Each name is stored under the key "consent_" plus the name, and one button press must set
     * all seven to the same value.
     */
    private static final String[] CONSENTS = {"manager", "stats", "tracking", "ad", "report", "log", "sdk"};

    /**
     * The permission is granted on the application's shadow before the build, because setup() runs
     * create, start and resume, and that is when the screen decides what to show. When not
     * permitted, nothing is granted, so the permission reads as missing.
     */
    private SplashActivity start(boolean permitted) {
        Application app = RuntimeEnvironment.getApplication();
        if (permitted) {
            shadowOf(app).grantPermissions(BaseSplashActivity.getLaunchPermission());
        }
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Runs two launches in one test. The preferences written by the first launch persist into the
     * second within the same test, and that is how the test shows the choice is asked only once.
     */
    private void choose(int button, boolean consent) {
        SplashActivity activity = start(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hi).getVisibility());
        activity.findViewById(button).performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        for (String name : CONSENTS) {
            // The default passed is the opposite of the expected value, so a flag that was never
            // written fails the check. For example, with consent true, a missing key returns
            // false, which is not equal to true.
            assertEquals(name, consent, PreferenceUtil.getBoolean(activity, "consent_" + name, !consent));
        }
        // The default is true, so only an explicit write of false by the first launch passes.
        assertEquals(false, PreferenceUtil.getBoolean(activity, "is_first_launch", true));

        SplashActivity later = start(true);
        assertEquals(View.GONE, later.findViewById(R.id.hi).getVisibility());
        assertEquals(CameraActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void acceptRecordsConsentOnceThenCameraStraightAway() {
        choose(R.id.hn, true);
    }

    @Test
    public void declineRecordsRefusalOnceThenCameraStraightAway() {
        choose(R.id.hl, false);
    }

    @Test
    public void withoutPhotoPermissionTheLaunchDialogAsksFirst() {
        SplashActivity activity = start(false);
        assertEquals(View.GONE, activity.findViewById(R.id.hi).getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The permission request runs from a posted task, so the main looper is idled before
        // reading the last requested permission.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseSplashActivity.getLaunchPermission(), shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Robolectric records the request but never answers it, so the result is delivered by hand
        // with request code 1 and a denial.
        activity.onRequestPermissionsResult(1, new String[]{BaseSplashActivity.getLaunchPermission()},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hi).getVisibility());
    }
}
