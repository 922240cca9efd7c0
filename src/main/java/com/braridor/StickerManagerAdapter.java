/*
 * Lists sticker pack directories, newest first, with a thumbnail from each pack's first image and
 * one action button whose meaning depends on the mode. In DELETE mode the button removes the pack
 * folder and the .zip beside it from disk. In MOVETOP mode it updates the folder's modification
 * time and moves it to the front, which keeps the list in the same order as later listPacks calls.
 */
package com.braridor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerManagerAdapter extends RecyclerView.Adapter<StickerManagerAdapter.PackVH> {
    private final Context context;
    private final List<File> packs = new ArrayList<>();
    /**
     * MOVETOP is the default, and setMode rebinds every row so the button labels change.
     */
    private StickerManageMode mode = StickerManageMode.MOVETOP;

    public StickerManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns only the directories under STICKER_DIR, sorted by descending lastModified; a
     * directory that is missing or cannot be read gives an empty list.
     */
    static List<File> listPacks() {
        File[] dirs = new File(StickerPaths.STICKER_DIR).listFiles();
        List<File> list = new ArrayList<>();
        if (dirs != null) {
            Arrays.sort(dirs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File dir : dirs) {
                if (dir.isDirectory()) {
                    list.add(dir);
                }
            }
        }
        return list;
    }

    public void setData(List<File> data) {
        packs.clear();
        packs.addAll(data);
        notifyDataSetChanged();
    }

    public StickerManageMode getMode() {
        return mode;
    }

    public void setMode(StickerManageMode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    void onPackButton(int position) {
        // The pack is removed from the list in both modes; DELETE drops it, and MOVETOP puts it
        // back at index 0.
        File pack = packs.remove(position);
        if (mode == StickerManageMode.DELETE) {
            delete(pack);
            // The archive sits beside the folder with .zip added to its path, so a pack folder 7
            // pairs with 7.zip.
            new File(pack.getPath() + ".zip").delete();
        } else {
            // Setting the time to now makes the pack sort first on the next listPacks.
            pack.setLastModified(System.currentTimeMillis());
            packs.add(0, pack);
        }
        notifyDataSetChanged();
    }

    /**
     * Deletes the children before the directory itself, because a directory that still has
     * children cannot be deleted.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    public PackVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackVH(LayoutInflater.from(context).inflate(R.layout.yp, parent, false));
    }

    @Override
    public void onBindViewHolder(final PackVH holder, int position) {
        File pack = packs.get(position);
        // The pack is scanned on the UI thread on every bind, and only the first image found
        // becomes the thumbnail; an empty pack loads nothing.
        List<String> stickers = StickerController.listStickers(pack);
        if (!stickers.isEmpty()) {
            Glide.with(context).load(new File(stickers.get(0))).into(holder.thumb);
        }
        holder.button.setText(mode == StickerManageMode.DELETE ? R.string.ys : R.string.yt);
        // The position is read when the click happens, so the action targets the row's current
        // index.
        holder.button.setOnClickListener(v -> onPackButton(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    static class PackVH extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView button;

        PackVH(View view) {
            super(view);
            thumb = view.findViewById(R.id.yq);
            button = view.findViewById(R.id.yr);
        }
    }
}
