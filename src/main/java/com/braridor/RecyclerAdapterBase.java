/*
 * Base RecyclerView adapter holding one public item-click listener; setting a new one replaces the
 * old.
 */
package com.braridor;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter, the item and its position.
         */
        void onItemClick(RecyclerAdapterBase adapter, Object item, int position);
    }
}
