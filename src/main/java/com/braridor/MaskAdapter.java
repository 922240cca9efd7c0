package com.braridor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.drarerix.camera.widgets.setting.MaskActivity;

import java.util.List;
import java.util.Map;

// selectedIndex numbers the header 0 and the items 1, 2, ...
public class MaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final MaskActivity activity;
    private final List<Map<String, Object>> items;
    private View headerView;
    private OnItemClickListener listener;

    public MaskAdapter(MaskActivity activity, List<Map<String, Object>> items) {
        this.activity = activity;
        this.items = items;
        MaskActivity.setApp(activity, (Tyody) activity.getApplication());
        activity.selectedIndex = MaskActivity.getApp(activity).getMode();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return headerCount() + items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // inflated without a parent: it takes the list's width here
            view = headerView;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xm, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.itemView.setSelected(activity.selectedIndex == 0);
            return;
        }
        int itemPosition = position - headerCount();
        ImageView imageView = holder.itemView.findViewById(R.id.xi);
        imageView.setImageResource((Integer) items.get(itemPosition).get("imageView"));
        holder.itemView.setSelected(activity.selectedIndex == itemPosition + 1);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, itemPosition);
            }
        });
    }
}
