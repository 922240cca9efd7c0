/*
 * Backs a RecyclerView of filter rows and tracks which row is selected. A row tap calls select,
 * which rewrites the selected flag on every shared FilterItem so only the tapped one is set. It
 * then rebinds all rows and reports that item to the listener held by FilterHorizentationGroup.
 * setFilters swaps the list without notifying, so refresh must follow for the view to redraw.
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
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    private final FilterHorizentationGroup group;
    private final Context context;
    private List<FilterItem> filters = new ArrayList<>();

    public FilterAdapter(FilterHorizentationGroup group, Context context) {
        this.group = group;
        this.context = context;
    }

    public void setFilters(List<FilterItem> filters) {
        // A null list becomes empty so size and get never see null; a given list is kept, not
        // copied.
        this.filters = filters == null ? new ArrayList<FilterItem>() : filters;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void select(int position) {
        // Out-of-range positions are ignored, including RecyclerView.NO_POSITION (-1), which
        // getAdapterPosition gives for a row no longer in the adapter.
        if (position < 0 || position >= filters.size()) {
            return;
        }
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).selected = i == position;
        }
        notifyDataSetChanged();
        OnFilterSelectedListener listener = FilterHorizentationGroup.getFilterSelectedListener(group);
        if (listener != null) {
            listener.onFilterSelected(filters.get(position));
        }
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(context).inflate(R.layout.kb, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterHolder holder, int position) {
        FilterItem item = filters.get(position);
        holder.icon.setImageResource(item.imageRes);
        holder.name.setText(item.name);
        holder.itemView.setSelected(item.selected);
        // Reading the position at tap time keeps it right after rows move since binding.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        FilterHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.r1);
            name = itemView.findViewById(R.id.r2);
        }
    }
}
