package com.braridor;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items: each row is bound by onBindItem, and a tap on a row goes to
 * the item click listener.
 */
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
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final Object item = items.get(position);
        onBindItem(holder, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(ListRecyclerAdapter.this, item, holder.getAdapterPosition());
                }
            }
        });
    }

    protected abstract void onBindItem(BaseViewHolder holder, Object item);
}
