/*
 * Opens the poster detail list for a tapped store category. It passes the category's numeric id,
 * as a string, and its name to StorePosterDetailListActivity.start, launched from the category
 * list activity. The tapped item must be a StoreItemBean.
 */
package com.braridor;

import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class PosterCategoryClickListener implements RecyclerAdapterBase.OnItemClickListener {
    private final StorePosterCategoryListActivity activity;

    public PosterCategoryClickListener(StorePosterCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        StoreItemBean category = (StoreItemBean) item;
        StorePosterDetailListActivity.start(activity, String.valueOf(category.getId()), category.getName());
    }
}
