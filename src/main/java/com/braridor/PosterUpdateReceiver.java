/*
 * Refreshes whichever poster screen built it when a broadcast arrives. Each constructor sets one
 * of the two screen fields, and onReceive checks the list screen first.
 */
package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class PosterUpdateReceiver extends BroadcastReceiver {
    private StorePosterDetailListActivity listActivity;
    private StorePosterUseDetailActivity useActivity;

    public PosterUpdateReceiver(StorePosterDetailListActivity activity) {
        this.listActivity = activity;
    }

    public PosterUpdateReceiver(StorePosterUseDetailActivity activity) {
        this.useActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // List screen: redraw its adapter.
        if (listActivity != null) {
            StorePosterDetailListActivity.refreshAdapterOf(listActivity);
        } else if (useActivity.posters != null && !useActivity.posters.isEmpty()) {
            StoreItemBean shown = useActivity.posters.get(useActivity.position);
            // The task key is the poster's type, a slash, its id and ".zip", e.g. type T and id 7
            // give "T/7.zip".
            String fileName = shown.getType() + "/" + shown.getId() + ".zip";
            // A running download keeps its button as it is; any other status redraws the button.
            if (StorePosterUseDetailActivity.getDownloadManager(useActivity).getTaskStatus(fileName) != DownloadStatus.DOWNLOADING) {
                StorePosterUseDetailActivity.updateDownloadButton(useActivity);
            }
        }
    }
}
