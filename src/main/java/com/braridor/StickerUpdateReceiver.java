package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

/**
 * A store download ended: the sticker detail shows its pack's state again.
 */
public class StickerUpdateReceiver extends BroadcastReceiver {
    private StoreStickersDetailActivity detailActivity;

    public StickerUpdateReceiver(StoreStickersDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (detailActivity != null) {
            // A download of this pack still running keeps its bar as it is.
            String fileName = detailActivity.sticker.getType() + "/" + detailActivity.sticker.getId() + ".zip";
            if (StoreStickersDetailActivity.getDownloader(detailActivity).getTaskStatus(fileName) != DownloadStatus.DOWNLOADING) {
                StoreStickersDetailActivity.updateDownloadButton(detailActivity);
            }
        }
    }
}
