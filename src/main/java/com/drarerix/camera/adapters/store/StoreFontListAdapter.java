/*
 * Shows font thumbnails for the store list, on top of ListRecyclerAdapter's item storage. setItems
 * swaps in a new list. onCreateViewHolder always builds a FontListVH, whatever the view type, and
 * onBindItem hands each stored object to that holder, which loads its thumbnail.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseViewHolder;
import com.braridor.ImageLoader;
import com.braridor.ListRecyclerAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

public class StoreFontListAdapter extends ListRecyclerAdapter{

    public StoreFontListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<StoreItemBean> imageItems) {
        // Clears before adding, so a reload replaces the old entries instead of appending to them.
        clearItems();
        addItems(imageItems);
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, Object item) {
        // The casts hold because every holder comes from createFontListHolder and setItems adds
        // only StoreItemBean objects.
        bindItem(((FontListVH)holder), (StoreItemBean)item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createFontListHolder(parent, viewType);
    }

    public FontListVH createFontListHolder(ViewGroup parent, int viewType) {
        // Uses the context field inherited from the superclass, set by the constructor's super
        // call.
        View view = LayoutInflater.from(context).inflate(R.layout.ei, null);
        return new FontListVH(view);
    }

    protected void bindItem(FontListVH holder, StoreItemBean item) {
        holder.bind(item);
    }

    static class FontListVH extends BaseViewHolder {

        @BindView(R.id.fr)
        ImageView mIvFont;

        public FontListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StoreItemBean item) {
            // Loads the thumbnail center-cropped, caching the transformed result on disk and
            // showing a placeholder until it arrives.
            ImageLoader.with(itemView.getContext())
                    .load(item.getThumbnailUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.su)
                    .centerCrop()
                    .into(mIvFont);
        }
    }
}
