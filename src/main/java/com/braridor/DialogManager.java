/*
 * Singleton ad entry point whose show calls only log the placement name. The container, layout,
 * listener and cancelable arguments are ignored, and no listener is ever called back.
 */
package com.braridor;

import android.util.Log;
import android.view.ViewGroup;

// Stand-in for the ad placements: no ad is fetched or shown.
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void show(String placement, ViewGroup container, int layoutRes, AdListener listener, boolean cancelable) {
        Log.i("DialogManager", "no ad for " + placement);
    }

    /**
     * The sized form drops width and height and defers to the shorter form.
     */
    public void show(String placement, ViewGroup container, int layoutRes, int width, int height,
                     AdListener listener, boolean cancelable) {
        show(placement, container, layoutRes, listener, cancelable);
    }

    /**
     * Marker interface with no methods.
     */
    public interface AdListener {
    }
}
