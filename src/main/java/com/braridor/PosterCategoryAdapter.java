package com.braridor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

public class PosterCategoryAdapter extends ListRecyclerAdapter {
    public PosterCategoryAdapter(Context context) {
        super(context);
    }

    public void setData(List<StoreItemBean> categories) {
        clearItems();
        addItems(categories);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.zse, parent, false));
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, Object item) {
        StoreItemBean category = (StoreItemBean) item;
        ImageLoader.with(context).load(category.getThumbnailUrl()).placeholder(R.drawable.st).centerCrop()
                .into((ImageView) holder.itemView.findViewById(R.id.zsf));
        ((TextView) holder.itemView.findViewById(R.id.zsg)).setText(category.getName());
    }
}
