/*
 * Keeps the poster list activity's two selection lists in step with a poster's check state, then
 * refreshes the count it shows.
 */
package com.braridor;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class PosterSelectListener {
    private final StorePosterDetailListActivity activity;

    public PosterSelectListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    public void onSelect(StoreItemBean poster, boolean checked) {
        // Checking sorts the poster by whether it is already downloaded, e.g. a poster not yet
        // downloaded goes to the to-download list.
        if (checked) {
            if (poster.isDownLoaded()) {
                StorePosterDetailListActivity.getDownloaded(activity).add(poster);
            } else {
                StorePosterDetailListActivity.getToDownload(activity).add(poster);
            }
        } else {
            // Unchecking removes it from both lists, so the caller need not know which one held
            // it.
            StorePosterDetailListActivity.getDownloaded(activity).remove(poster);
            StorePosterDetailListActivity.getToDownload(activity).remove(poster);
        }
        StorePosterDetailListActivity.refreshCount(activity);
    }
}
