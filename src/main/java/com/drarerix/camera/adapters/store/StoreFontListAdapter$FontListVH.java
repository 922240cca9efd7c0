package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseViewHolder;
import com.braridor.ImageLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;

 /**
  * Grid cell showing one font's thumbnail.
  */
 class StoreFontListAdapter$FontListVH extends BaseViewHolder {

    @BindView(R.id.fr)
    ImageView mIvFont;

    public StoreFontListAdapter$FontListVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(StoreItemBean item) {
        // The placeholder shows until the thumbnail loads. Rebinding a recycled cell starts a new
        // load into the same view.
        ImageLoader.with(itemView.getContext())
                .load(item.getThumbnailUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.su)
                .centerCrop()
                .into(mIvFont);
    }
}
