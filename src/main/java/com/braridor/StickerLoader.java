/*
 * Builds StickerItems from every pack under the sticker type directory on the "stickers" TaskQueue
 * and pushes them to a StickerLoadCallback on the main thread. release clears the callback, so a
 * load that finishes after release is dropped.
 */
package com.braridor;

import android.os.Handler;
import android.os.Looper;

import com.drarerix.camera.beans.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerLoader {
    private StickerLoadCallback callback;

    public void setCallback(StickerLoadCallback callback) {
        this.callback = callback;
    }

    public void loadStickers() {
        TaskQueue.get("stickers").post(() -> {
            final List<StickerItem> items = load(FilePathUtil.getTypeDir("sticker"));
            new Handler(Looper.getMainLooper()).post(() -> {
                // The field is read once into a local so all three calls go to the same target
                // even if the callback changes in between.
                StickerLoadCallback target = callback;
                if (target != null) {
                    target.onReset();
                    target.setStickers(items);
                    target.onSelectionCleared();
                }
            });
        });
    }

    public void release() {
        callback = null;
    }

    static List<StickerItem> load(File stickerDir) {
        List<StickerItem> items = new ArrayList<>();
        File[] packs = stickerDir.listFiles();
        if (packs == null) {
            return items;
        }
        // Sorts packs newest first by modification time, the same order StickerManagerAdapter
        // uses, so a pack moved to the top there also comes first here.
        Arrays.sort(packs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File pack : packs) {
            if (!pack.isDirectory()) {
                continue;
            }
            // Pack folders whose names are not numbers get id 0, so several packs can share that
            // id.
            int id;
            try {
                id = Integer.parseInt(pack.getName());
            } catch (NumberFormatException e) {
                id = 0;
            }
            // Each image in the pack becomes one item, named after its file.
            for (String path : StickerController.listStickers(pack)) {
                StickerItem item = new StickerItem();
                item.setId(id);
                item.setName(new File(path).getName());
                item.setPath(path);
                items.add(item);
            }
        }
        return items;
    }
}
