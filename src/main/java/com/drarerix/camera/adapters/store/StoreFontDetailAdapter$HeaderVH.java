package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseViewHolder;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Header row showing the font's name and description.
 */
class StoreFontDetailAdapter$HeaderVH extends BaseViewHolder {

    @BindView(R.id.tx)
    TextView mTvFontName;
    @BindView(R.id.ty)
    TextView mTvFontDescribe;

    public StoreFontDetailAdapter$HeaderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(StoreItemBean item) {
        mTvFontName.setText(item.getName());
        // Item is non-null here, because the header row exists only after setItem.
        mTvFontDescribe.setText(item.getContext());
    }
}
