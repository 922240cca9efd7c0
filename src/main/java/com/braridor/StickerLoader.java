package com.braridor;

import com.drarerix.camera.beans.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the stickers of the packs downloaded from the store (STICKER_DIR/<id>), newest pack first,
 * on a background queue, and hands them to the callback on the main thread. Each item has its
 * image path, its file name and its pack's id.
 */
public class StickerLoader {
    private StickerLoadCallback callback;

    public void setCallback(StickerLoadCallback callback) {
        this.callback = callback;
    }

    public void loadStickers() {
        TaskQueue.get("stickers").post(new Runnable() {
            @Override
            public void run() {
                final List<StickerItem> items = load(new File(StickerPaths.STICKER_DIR));
                MainScheduler.get().schedule(new Runnable() {
                    @Override
                    public void run() {
                        StickerLoadCallback target = callback;
                        if (target != null) {
                            target.onReset();
                            target.setStickers(items);
                            target.onSelectionCleared();
                        }
                    }
                });
            }
        });
    }

    /**
     * No result is delivered after this.
     */
    public void release() {
        callback = null;
    }

    static List<StickerItem> load(File stickerDir) {
        List<StickerItem> items = new ArrayList<>();
        File[] packs = stickerDir.listFiles();
        if (packs == null) {
            return items;
        }
        Arrays.sort(packs, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File pack : packs) {
            if (!pack.isDirectory()) {
                continue;
            }
            int id;
            try {
                id = Integer.parseInt(pack.getName());
            } catch (NumberFormatException e) {
                id = 0;
            }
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
