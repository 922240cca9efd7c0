/*
 * Runnable that lists the sticker pack directories on the thread that runs it, then gives the list
 * to the manager activity's adapter on the UI thread.
 */
package com.braridor;

import com.drarerix.camera.activity.StickerManagerActivity;

import java.io.File;
import java.util.List;

public class StickerLoadTask implements Runnable {
    final StickerManagerActivity activity;

    public StickerLoadTask(StickerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<File> packs = StickerManagerAdapter.listPacks();
        activity.runOnUiThread(() -> StickerManagerActivity.getAdapter(activity).setData(packs));
    }
}
