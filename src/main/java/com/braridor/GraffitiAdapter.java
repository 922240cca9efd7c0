package com.braridor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;

import java.util.ArrayList;
import java.util.Map;

public class GraffitiAdapter extends RecyclerView.Adapter<GraffitiAdapter.Holder> {
    private final Context context;
    private final ArrayList<Map<String, Object>> data;
    private final String iconKey;
    private final String titleKey;
    private OnGraffitiIconClickListener listener;

    public GraffitiAdapter(Context context, ArrayList<Map<String, Object>> data) {
        this(context, data, "icons", "iconTitle");
    }

    // the adjust and text strips' adapters share this one, with their own keys and tap
    GraffitiAdapter(Context context, ArrayList<Map<String, Object>> data, String iconKey, String titleKey) {
        this.context = context;
        this.data = data;
        this.iconKey = iconKey;
        this.titleKey = titleKey;
    }

    public void setOnIconClickListener(OnGraffitiIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ye0, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Map<String, Object> item = data.get(position);
        holder.icon.setImageResource((Integer) item.get(iconKey));
        holder.title.setText((String) item.get(titleKey));
        holder.itemView.setOnClickListener(v -> onIconClick(holder.getAdapterPosition()));
    }

    void onIconClick(int pos) {
        if (listener != null) {
            listener.onIconClick(pos);
        }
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
            icon = itemView.findViewById(R.id.ye0);
            title = itemView.findViewById(R.id.ye1);
        }
    }
}
