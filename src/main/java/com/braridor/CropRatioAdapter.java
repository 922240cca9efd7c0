/*
 * RecyclerView adapter listing the crop ratio choices from PhotoCropActivity.getCropRatioItems.
 * Each row shows its item's icon and ratio text, with selection shown by the row's selected state
 * and the text colour. A tap reports the row's current adapter position to an optional listener.
 * Selection is read from each CropRatioItem's isSelected, so the highlight moves only after those
 * flags change and the rows are rebound.
 */
package com.braridor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

import java.util.List;

public class CropRatioAdapter extends RecyclerView.Adapter<CropRatioAdapter.RatioViewHolder> {

    public interface OnRatioItemClickListener {
        void onRatioItemClick(int position);
    }

    private LayoutInflater inflater;
    private List<CropRatioItem> items;
    private OnRatioItemClickListener onRatioItemClickListener;

    public CropRatioAdapter(Context context, PhotoCropActivity activity) {
        inflater = LayoutInflater.from(context);
        // The list is held by reference, so changes made to it appear once the adapter is
        // notified.
        items = PhotoCropActivity.getCropRatioItems();
    }

    public void setOnRatioItemClickListener(OnRatioItemClickListener listener) {
        onRatioItemClickListener = listener;
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(inflater.inflate(R.layout.eq, parent, false));
    }

    @Override
    public void onBindViewHolder(final RatioViewHolder holder, int position) {
        CropRatioItem item = items.get(position);
        holder.icon.setImageResource(item.src);
        holder.name.setText(item.ratio);
        holder.itemView.setSelected(item.isSelected);
        holder.name.setTextColor(item.isSelected ? 0xFFFFC000 : Color.WHITE);
        // A new click listener is set on every bind, replacing the one left from the row's
        // previous position.
        holder.itemView.setOnClickListener(v -> {
            if (onRatioItemClickListener != null) {
                // The position is read at click time rather than captured at bind, so the correct
                // row is reported after inserts or moves. It can be NO_POSITION (-1) while a
                // layout update is pending.
                onRatioItemClickListener.onRatioItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RatioViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        /**
         * The icon and text views are looked up once per holder and reused for every later bind.
         */
        RatioViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ua);
            name = itemView.findViewById(R.id.ub);
        }
    }
}
