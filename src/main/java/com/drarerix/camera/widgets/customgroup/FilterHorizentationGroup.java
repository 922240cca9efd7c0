/*
 * Shows filters in a horizontal CustomRecycleView backed by a FilterAdapter that is given this
 * view. Each constructor leads to the three-argument one, which inflates the layout, finds the
 * list and sets it up. The selection listener is stored here and read back through the static
 * accessor, while refresh, reset and updateFilters pass their work to the adapter.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alice.beauty.camera.R;
import com.seu.magicfilter.widget.CustomRecycleView;
import com.braridor.SpaceItemDecoration;
import com.braridor.FilterAdapter;
import com.braridor.FilterItem;
import com.braridor.OnFilterSelectedListener;

import java.util.List;

public class FilterHorizentationGroup extends FrameLayout {

    public CustomRecycleView recyclerView;
    private FilterAdapter adapter;
    private OnFilterSelectedListener listener;

    public FilterHorizentationGroup(Context context) {
        this(context, null);
    }

    public FilterHorizentationGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterHorizentationGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The two-argument inflate attaches the layout to this view, so findViewById below can
        // find the list.
        LayoutInflater.from(getContext()).inflate(R.layout.gd, this);
        recyclerView = findViewById(R.id.or);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FilterAdapter(this, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
    }

    public static OnFilterSelectedListener getFilterSelectedListener(FilterHorizentationGroup group) {
        return group.listener;
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Guarded against null, although the constructor always sets adapter.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Back to the first filter (the original picture): it is marked selected and the listener is
     * told, so the picture drops the filter shown.
     */
    public void reset() {
        // The adapter selects the first entry, then the list scrolls back so position 0 is
        // visible.
        adapter.select(0);
        recyclerView.scrollToPosition(0);
    }

    public void updateFilters(List<FilterItem> filters) {
        adapter.setFilters(filters);
        // Without this notify the list keeps showing rows for the old filters.
        adapter.notifyDataSetChanged();
    }
}
