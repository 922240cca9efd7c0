package com.braridor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

import java.util.ArrayList;
import java.util.Map;

public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.Holder> {
    private final AdjustHorizontalGroup group;
    private final Context context;
    private final ArrayList<Map<String, Object>> data;

    public AdjustAdapter(AdjustHorizontalGroup group, Context context, ArrayList<Map<String, Object>> data) {
        this.group = group;
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ye0, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Map<String, Object> item = data.get(position);
        holder.icon.setImageResource((Integer) item.get("icons"));
        holder.title.setText((String) item.get("iconTitle"));
        holder.itemView.setAlpha(AdjustHorizontalGroup.getSelectedIndex(group) == position ? 1f : 0.6f);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            AdjustHorizontalGroup.updateSelectedIndex(group, pos);
            notifyDataSetChanged();
            OnAdjustIconClickListener listener = AdjustHorizontalGroup.getAdjustIconClickListener(group);
            if (listener != null) {
                listener.onAdjustIconClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ye0);
            title = (TextView) itemView.findViewById(R.id.ye1);
        }
    }
}
