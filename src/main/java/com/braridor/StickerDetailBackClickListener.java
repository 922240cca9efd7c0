/*
 * ButterKnife debounced click listener that passes a back click to the detail activity's
 * onBackClick; the binding argument is not stored.
 */
package com.braridor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity_ViewBinding;

public class StickerDetailBackClickListener extends DebouncingOnClickListener {
    private final StoreStickersDetailActivity target;

    public StickerDetailBackClickListener(StoreStickersDetailActivity_ViewBinding binding, StoreStickersDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onBackClick();
    }
}
