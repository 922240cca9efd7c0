/*
 * Grid adapter for store poster entries that behaves in one of two ways, chosen by selectMode. In
 * normal mode a tap goes to the inherited itemClickListener. In select mode a tap toggles the
 * poster's checked flag, rebinds the cell and reports the new state to the PosterSelectListener.
 * Images load through ImageLoader, bound to the host Activity once attach has run and to the
 * construction context otherwise. setData replaces the list and refreshes everything;
 * setSelectMode does not notify, so callers refresh after switching.
 */
package com.braridor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.List;

public class PosterDetailAdapter extends RecyclerAdapterBase<BaseViewHolder> {
    private final Context context;
    private Activity host;
    private List<StoreItemBean> posters = new ArrayList<>();
    private boolean selectMode;
    private int mode;
    private ArrayList<String> selectedPhotos;
    private PosterSelectListener selectListener;

    public PosterDetailAdapter(Context context) {
        this.context = context;
    }

    public void attach(Activity host) {
        this.host = host;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedPhotos(ArrayList<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    public void setOnSelectListener(PosterSelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setData(List<StoreItemBean> posters) {
        this.posters = posters;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.zsi, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final StoreItemBean poster = posters.get(position);
        ImageLoader.with(host != null ? host : context).load(poster.getThumbUrl()).placeholder(R.drawable.st)
                .centerCrop().into((ImageView) holder.itemView.findViewById(R.id.zsf));
        TextView tag = holder.itemView.findViewById(R.id.zsi);
        // The tag is checked in order: downloaded beats a non-zero level, and with neither the tag
        // is hidden. For example, a downloaded poster of level 2 shows the downloaded text.
        if (poster.isDownLoaded()) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(R.string.zse);
        } else if (poster.getLevel() != 0) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(R.string.zsi);
        } else {
            tag.setVisibility(View.GONE);
        }
        ImageView check = holder.itemView.findViewById(R.id.zsh);
        // Both the check's visibility and its image are reset on every bind, so a recycled cell
        // matches the current mode and checked flag.
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setImageResource(poster.isChecked() ? R.drawable.sn : R.drawable.sm);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time so it matches the cell's current place in the list.
            int pos = holder.getAdapterPosition();
            if (selectMode) {
                poster.setChecked(!poster.isChecked());
                notifyItemChanged(pos);
                if (selectListener != null) {
                    selectListener.onSelect(poster, poster.isChecked());
                }
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(PosterDetailAdapter.this, poster, pos);
            }
        });
    }
}
