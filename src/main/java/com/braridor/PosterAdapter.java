/*
 * Adapter for a strip of PosterTempleteItem cells in which a null entry in the data list marks
 * where the header view goes; every other entry inflates a thumbnail cell. Callers set the header
 * with addHeaderView and put a null in the list at the header's place. Taps on either kind go to
 * the inherited itemClickListener, with a null item for the header.
 */
package com.braridor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.PosterTempleteItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends RecyclerAdapterBase<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private List<PosterTempleteItem> data = new ArrayList<>();
    private View headerView;

    public PosterAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        data = new ArrayList<>();
        headerView = null;
    }

    public void addHeaderView(View view) {
        this.headerView = view;
    }

    public void setData(List<PosterTempleteItem> data) {
        this.data = data;
    }

    public PosterTempleteItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends on the entry, not on the position, so the header can sit at any
        // index.
        return data.get(position) == null ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is sized to wrap its width and match its parent's height. addHeaderView
            // must have run before a null entry is created.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.c9, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PosterTempleteItem item = data.get(position);
        // The listener is set before the null check so that the header cell is clickable too and
        // reports a null item.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(PosterAdapter.this, item, holder.getAdapterPosition());
            }
        });
        if (item == null) {
            return;
        }
        // A selected template gets a fixed opaque background colour; any other is reset to
        // transparent, which clears colour left over from recycling.
        holder.itemView.setBackgroundColor(item.isSelected() ? 0xFFFF4A6A : Color.TRANSPARENT);
        ImageView image = holder.itemView.findViewById(R.id.ea);
        Glide.with(context).load(new File(item.getTempletUri())).centerCrop().into(image);
    }
}
