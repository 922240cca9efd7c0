package com.braridor;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * A poster checked or unchecked in select mode: it joins or leaves the lists to download and
 * downloaded, and the bottom bar counts again.
 */
public class PosterSelectListener {
    private final StorePosterDetailListActivity activity;

    public PosterSelectListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    public void onSelect(StoreItemBean poster, boolean checked) {
        if (checked) {
            if (poster.isDownLoaded()) {
                StorePosterDetailListActivity.getDownloaded(activity).add(poster);
            } else {
                StorePosterDetailListActivity.getToDownload(activity).add(poster);
            }
        } else {
            StorePosterDetailListActivity.getDownloaded(activity).remove(poster);
            StorePosterDetailListActivity.getToDownload(activity).remove(poster);
        }
        StorePosterDetailListActivity.refreshCount(activity);
    }
}
