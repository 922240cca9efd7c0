/*
 * Singleton event logger that only writes each event name and its values to the Android log under
 * the tag Analytics.
 */
package com.braridor;

import android.util.Log;

import java.util.Arrays;

// Stand-in for the analytics service (nothing is sent).
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event, String... values) {
        Log.i("Analytics", event + " " + Arrays.toString(values));
    }
}
