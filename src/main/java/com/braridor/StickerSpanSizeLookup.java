/*
 * Grid span rule: the item at position 0 gets span size 4, and every other position gets span size
 * 1.
 */
package com.braridor;

import android.support.v7.widget.GridLayoutManager;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public StickerSpanSizeLookup(StoreStickersDetailActivity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 4 : 1;
    }
}
