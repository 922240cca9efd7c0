/*
 * RecyclerView adapter for the sticker strip. Special entries (store, common, settings and
 * recommended) get fixed or resource icons and labels, while other items show a downsampled bitmap
 * decoded from their file path. One item can be marked as selected, and clicks go to the listener
 * set through setAdapterListener.
 */
package com.braridor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerAdapterBase<BaseViewHolder> {
    /**
     * Public and replaced as a whole by setItems, so callers that change it directly must notify
     * the adapter themselves.
     */
    public List<StickerItem> items = new ArrayList<>();
    private final Context context;
    /**
     * Compared by reference in onBindViewHolder, so a StickerItem that is equal but a different
     * object does not show as selected.
     */
    private StickerItem selectedItem;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public void setAdapterListener(OnStickerAdapterListener listener) {
        setOnItemClickListener(listener);
    }

    public void setItems(List<StickerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Compares the string form of each item id with the given id and returns the first matching
     * index, or -1 if none matches; an id of 12 matches "12" but not "012".
     */
    public int indexOfId(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i).getId()).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public void setSelectedItem(StickerItem item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    /**
     * Clearing the selection also triggers a full rebind.
     */
    public void release() {
        setSelectedItem(null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.kc, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final StickerItem item = items.get(position);
        ImageView icon = holder.itemView.findViewById(R.id.ra);
        TextView name = holder.itemView.findViewById(R.id.rb);
        StickerSelectType type = item.getStickerSelectType();
        // The label is cleared first because a recycled holder may still carry the label from
        // another position.
        name.setText("");
        if (type == StickerSelectType.STORE) {
            icon.setImageResource(R.drawable.m9);
            name.setText(R.string.fl7);
        } else if (type == StickerSelectType.COMMON) {
            icon.setImageResource(R.drawable.ma);
            name.setText(R.string.fl8);
        } else if (type == StickerSelectType.SETTINGS) {
            icon.setImageResource(R.drawable.md);
            name.setText(R.string.fl9);
        } else if (type == StickerSelectType.RECOMMEND) {
            icon.setImageResource(item.getRes());
            name.setText(item.getName());
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 2 halves the width and the height, so a 400x400 file decodes to
            // 200x200, about a quarter of the memory.
            options.inSampleSize = 2;
            // On this path the label stays empty, and decodeFile returns null for a file it cannot
            // read, which leaves the image cleared.
            icon.setImageBitmap(BitmapFactory.decodeFile(item.getPath(), options));
        }
        holder.itemView.setSelected(item == selectedItem);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the holder is bound, so the
            // item reported matches the current list; NO_POSITION is skipped while the holder is
            // being removed.
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(StickerAdapter.this, items.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
