/*
 * Finds sticker image files in a pack directory on the "stickers" TaskQueue and delivers their
 * paths to a single listener on the main thread. listStickers can also be called directly to get
 * the same list on the calling thread.
 */
package com.braridor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerController {

    public interface OnStickerLoadListener {
        void onStickerLoaded(List<String> paths);
    }

    private OnStickerLoadListener listener;

    public StickerController(Context context) {
    }

    public void setOnStickerLoadListener(OnStickerLoadListener listener) {
        this.listener = listener;
    }

    public void load(final File packDir) {
        TaskQueue.get("stickers").post(() -> {
            final List<String> paths = listStickers(packDir);
            new Handler(Looper.getMainLooper()).post(() -> {
                // The listener is read when the main-thread post runs, so a listener set or
                // cleared after load is called still takes effect.
                if (listener != null) {
                    listener.onStickerLoaded(paths);
                }
            });
        });
    }

    public static List<String> listStickers(File dir) {
        List<String> paths = new ArrayList<>();
        collect(dir, paths);
        return paths;
    }

    /**
     * Walks the directory tree depth-first in sorted name order and adds .png, .jpg and .webp
     * files in any letter case; a path that cannot be listed, including a plain file, adds
     * nothing.
     */
    private static void collect(File dir, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            // Lower-casing the name lets a file such as STAR.PNG match.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, out);
            } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".webp")) {
                out.add(file.getPath());
            }
        }
    }
}
