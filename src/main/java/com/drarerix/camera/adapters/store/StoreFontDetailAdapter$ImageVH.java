package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseViewHolder;
import com.braridor.ImageLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

/**
 * Preview row that loads one font image for its position.
 */
class StoreFontDetailAdapter$ImageVH extends BaseViewHolder {

    @BindView(R.id.tz)
    RoundCornerImageView mCornerImageView;


    public StoreFontDetailAdapter$ImageVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(StoreItemBean item, int position) {
        Context context = itemView.getContext();
        // Position counts the header, so getFontImgUrl receives 1 through getCount(). The
        // placeholder shows until the bitmap arrives.
        ImageLoader.with(context)
                .load(item.getFontImgUrl(position))
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.st)
                .into(mCornerImageView);
    }
}
