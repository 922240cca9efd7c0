package com.braridor;

import android.support.v7.widget.GridLayoutManager;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

/**
 * The sticker detail grid: the head image spans the four columns, each sticker takes one.
 */
public class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public StickerSpanSizeLookup(StoreStickersDetailActivity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 4 : 1;
    }
}
