/*
 * Builds the filter list from three parallel tables, picks a count icon and runs background tasks
 * on one shared worker thread.
 */
package com.braridor;

import android.content.Context;

import com.alice.beauty.camera.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceUtil {
    /**
     * A single thread, so queued tasks run one at a time in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * FILTER_TYPES, FILTER_ICONS and FILTER_NAMES are parallel: index i of each describes one
     * filter, so all three must stay the same length.
     */
    private static final FilterType[] FILTER_TYPES = {
            FilterType.NULL, FilterType.WARM, FilterType.COOL, FilterType.SEPIA,
            FilterType.MONO, FilterType.VIVID, FilterType.FADE};
    private static final int[] FILTER_ICONS = {
            R.drawable.lz, R.drawable.m0, R.drawable.m1, R.drawable.m2,
            R.drawable.m3, R.drawable.m4, R.drawable.m5};
    private static final int[] FILTER_NAMES = {
            R.string.fl0, R.string.fl1, R.string.fl2, R.string.fl3,
            R.string.fl4, R.string.fl5, R.string.fl6};

    public static List<FilterItem> getFilters(Context context) {
        List<FilterItem> list = new ArrayList<>();
        for (int i = 0; i < FILTER_TYPES.length; i++) {
            // The last argument is true only for index 0, the NULL filter.
            list.add(new FilterItem(FILTER_TYPES[i], FILTER_ICONS[i], context.getString(FILTER_NAMES[i]), i == 0));
        }
        return list;
    }

    public static int getCountRes(int count) {
        // Positive counts get m6; zero and negative counts get m7.
        return count > 0 ? R.drawable.m6 : R.drawable.m7;
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
