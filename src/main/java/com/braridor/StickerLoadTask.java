package com.braridor;

import com.drarerix.camera.activity.StickerManagerActivity;

import java.io.File;
import java.util.List;

/**
 * Lists the downloaded sticker packs off the main thread and hands them to the manager's adapter.
 */
public class StickerLoadTask implements Runnable {
    final StickerManagerActivity activity;

    public StickerLoadTask(StickerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<File> packs = StickerManagerAdapter.listPacks();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StickerManagerActivity.getAdapter(activity).setData(packs);
            }
        });
    }
}
