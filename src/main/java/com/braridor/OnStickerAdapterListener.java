/*
 * Routes taps on a StickerHorizontalGroup's sticker row by the tapped item's select type. Store
 * and settings entries open screens, and recommended entries go back to the group. Ordinary
 * stickers become the adapter's selection and are passed to the group's own click listener. The
 * throttle timestamp lives on the group, so every listener of one group shares it.
 */
package com.braridor;

import android.app.Activity;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

public class OnStickerAdapterListener implements RecyclerAdapterBase.OnItemClickListener {
    /**
     * Minimum number of milliseconds between two accepted taps; for example, a tap 300 ms after
     * the last accepted one is dropped.
     */
    static final long CLICK_INTERVAL = 500;

    private final StickerHorizontalGroup group;

    public OnStickerAdapterListener(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        long now = System.currentTimeMillis();
        if (now - StickerHorizontalGroup.getLastTime(group) < CLICK_INTERVAL) {
            return;
        }
        // Only accepted taps move the timestamp, so a burst of rapid taps cannot keep pushing the
        // window forward.
        StickerHorizontalGroup.updateLastTime(group, now);

        StickerItem sticker = (StickerItem) item;
        StickerSelectType type = sticker.getStickerSelectType();
        if (type == StickerSelectType.STORE) {
            StoreStickersListActivity.launchForResult(group.getContext(), StickerHorizontalGroup.getStartFrom(group));
        } else if (type == StickerSelectType.SETTINGS) {
            if (group.getContext() instanceof Activity) {
                StickerManagerActivity.start((Activity) group.getContext(), 9527);
            }
        } else if (type == StickerSelectType.RECOMMEND) {
            StickerHorizontalGroup.performItemClick(group, adapter, position);
            adapter.notifyItemChanged(position);
        } else {
            ((StickerAdapter) adapter).setSelectedItem(sticker);
            OnStickerClickListener listener = StickerHorizontalGroup.getItemClickListener(group);
            if (listener != null) {
                listener.onItemClick(adapter, sticker, position);
            }
        }
    }
}
