/*
 * Broadcast receiver built for either a horizontal sticker group or a sticker detail activity.
 * Each constructor sets only one of them, and onReceive acts on whichever is non-null.
 */
package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

public class StickerUpdateReceiver extends BroadcastReceiver {
    private StoreStickersDetailActivity detailActivity;
    private StickerHorizontalGroup group;

    public StickerUpdateReceiver(StoreStickersDetailActivity activity) {
        this.detailActivity = activity;
    }

    public StickerUpdateReceiver(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (group != null) {
            group.adapter.notifyDataSetChanged();
        }
        if (detailActivity != null) {
            // Builds the key as type/id.zip, so type sticker with id 7 gives sticker/7.zip. The
            // button refresh is skipped while the downloader reports that key as DOWNLOADING.
            String fileName = detailActivity.sticker.getType() + "/" + detailActivity.sticker.getId() + ".zip";
            if (StoreStickersDetailActivity.getDownloader(detailActivity).getTaskStatus(fileName) != DownloadStatus.DOWNLOADING) {
                StoreStickersDetailActivity.updateDownloadButton(detailActivity);
            }
        }
    }
}
