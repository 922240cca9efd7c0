package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alice.beauty.camera.R;
import com.braridor.BaseViewHolder;
import com.braridor.RecyclerAdapterBase;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Detail list with one header row at position 0, then one image row per font preview of the
 * current item.
 */
public class StoreFontDetailAdapter extends RecyclerAdapterBase<BaseViewHolder> {
    private Context context;
    private StoreItemBean item;

    public StoreFontDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Shows nothing until setItem passes a non-null item. Then it has count + 1 rows: a count
        // of 4 gives 5 rows, header first.
        return item == null ? 0 : item.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 an image row. onCreateViewHolder branches on these same
        // values.
        return position == 0 ? 0 : 1;
    }

    public void setItem(StoreItemBean item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof StoreFontDetailAdapter$HeaderVH) {
            StoreFontDetailAdapter$HeaderVH headerVH = (StoreFontDetailAdapter$HeaderVH) holder;
            headerVH.bind(item);
        } else if (holder instanceof StoreFontDetailAdapter$ImageVH) {
            StoreFontDetailAdapter$ImageVH imageVH = (StoreFontDetailAdapter$ImageVH) holder;
            // The adapter position is passed unchanged, header included, so the first image row
            // asks for index 1.
            imageVH.bind(item, position);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated with a null parent, so the row root's layout attributes are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.eg, null);
            return new StoreFontDetailAdapter$HeaderVH(view);
        } else  {
            View view = LayoutInflater.from(context).inflate(R.layout.eh, null);
            return new StoreFontDetailAdapter$ImageVH(view);
        }
    }

}
