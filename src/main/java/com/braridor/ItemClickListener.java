package com.braridor;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class ItemClickListener implements RecyclerAdapterBase.OnItemClickListener {
    private final StoreFontListActivity activity;

    public ItemClickListener(StoreFontListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        StoreFontDetailActivity.start(activity, (StoreItemBean) item);
    }
}
