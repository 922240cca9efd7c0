package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

/**
 * A store download ended: the sticker detail shows its pack's state again, or the sticker strip
 * redraws its items.
 */
public class StickerUpdateReceiver extends BroadcastReceiver {
    private StoreStickersDetailActivity detailActivity;
    private StickerHorizontalGroup group;

    public StickerUpdateReceiver(StoreStickersDetailActivity activity) {
        this.detailActivity = activity;
    }

    /** The sticker strip redraws its items (their download states). */
    public StickerUpdateReceiver(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (group != null) {
            group.adapter.notifyDataSetChanged();
        }
        if (detailActivity != null) {
            // A download of this pack still running keeps its bar as it is.
            String fileName = detailActivity.sticker.getType() + "/" + detailActivity.sticker.getId() + ".zip";
            if (StoreStickersDetailActivity.getDownloader(detailActivity).getTaskStatus(fileName) != DownloadStatus.DOWNLOADING) {
                StoreStickersDetailActivity.updateDownloadButton(detailActivity);
            }
        }
    }
}
