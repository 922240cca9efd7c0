/*
 * Checks that OverlayManager hides a registered overlay after a global layout pass in which the
 * probe view is at the top. The first check ties visibility to isAtTop; the second requires the
 * probe to be at the top in this setup.
 */
package com.braridor;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FullscreenProbeViewTest {
    @Test
    public void layoutPassHidesOverlaysWhileProbeIsAtTop() {
        Context context = RuntimeEnvironment.getApplication();
        View overlay = new View(context);
        FullscreenProbeView probe = new FullscreenProbeView(context);
        OverlayManager.get(context).setProbe(probe);
        OverlayManager.get(context).add(overlay);

        probe.show();
        ShadowLooper.idleMainLooper();
        // Runs the global-layout listeners explicitly.
        probe.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(probe.isAtTop() ? View.GONE : View.VISIBLE, overlay.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
