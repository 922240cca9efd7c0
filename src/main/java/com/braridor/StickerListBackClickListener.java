/*
 * ButterKnife debounced click listener that calls onClickBack on the sticker store list activity;
 * the view binding passed in is not used.
 */
package com.braridor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.StoreStickersListActivity_ViewBinding;

public class StickerListBackClickListener extends DebouncingOnClickListener {
    private final StoreStickersListActivity target;

    public StickerListBackClickListener(StoreStickersListActivity_ViewBinding binding, StoreStickersListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickBack();
    }
}
