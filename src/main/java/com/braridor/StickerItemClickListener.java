package com.braridor;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * A tap on a sticker pack of the store list: opens its detail.
 */
public class StickerItemClickListener implements RecyclerAdapterBase.OnItemClickListener {
    private StoreStickersListActivity listActivity;

    public StickerItemClickListener(StoreStickersListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        StoreStickersDetailActivity.launch(listActivity, ((StoreItemBean) item).getId(),
                StoreStickersListActivity.getStartFrom(listActivity));
    }
}
