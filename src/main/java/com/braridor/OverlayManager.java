/*
 * Holds one shared list of overlay views, created lazily under a lock by get, and toggles them all
 * together from a FullscreenProbeView. refresh hides every overlay while the probe reports it is
 * at the top and shows them otherwise. Until setProbe is called, refresh does nothing.
 */
package com.braridor;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager {
    private static OverlayManager instance;
    private FullscreenProbeView probe;
    private final List<View> overlays = new ArrayList<>();

    public static synchronized OverlayManager get(Context context) {
        if (instance == null) {
            instance = new OverlayManager();
        }
        return instance;
    }

    public void setProbe(FullscreenProbeView probe) {
        this.probe = probe;
    }

    public void add(View overlay) {
        overlays.add(overlay);
    }

    public void refresh() {
        if (probe == null) {
            return;
        }
        final int visibility = probe.isAtTop() ? View.GONE : View.VISIBLE;
        for (View overlay : overlays) {
            overlay.setVisibility(visibility);
        }
    }
}
