package com.braridor;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class FontItemClickListener implements RecyclerAdapterBase.OnItemClickListener {
    private final StoreFontListActivity activity;

    public FontItemClickListener(StoreFontListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        StoreFontDetailActivity.start(activity, (StoreItemBean) item);
    }
}
