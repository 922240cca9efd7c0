package com.braridor;

import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the ad placements: no ad is fetched or shown; the call is logged and the code
 * runs on.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void show(String placement, ViewGroup container, int layoutRes, AdListener listener, boolean cancelable) {
        Log.i("DialogManager", "no ad for " + placement);
    }

    /**
     * A placement shown in a container of the given size (the result page's ad card): as above,
     * no ad.
     */
    public void show(String placement, ViewGroup container, int layoutRes, int width, int height,
                     AdListener listener, boolean cancelable) {
        show(placement, container, layoutRes, listener, cancelable);
    }

    /**
     * Told about an ad; never called, since no ad is fetched.
     */
    public interface AdListener {
    }
}
