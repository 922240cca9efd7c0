package com.braridor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ListRecyclerAdapter extends RecyclerAdapterBase<BaseViewHolder> {
    protected Context context;
    protected List<Object> items = new ArrayList<>();

    public ListRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(List<?> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        onBindItem(holder, item);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, item, holder.getAdapterPosition());
            }
        });
    }

    protected abstract void onBindItem(BaseViewHolder holder, Object item);
}
