package com.braridor;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;

/**
 * A tap on a poster of the store list: opens the big preview at that poster.
 */
public class PosterItemClickListener implements RecyclerAdapterBase.OnItemClickListener {
    private StorePosterDetailListActivity listActivity;

    public PosterItemClickListener(StorePosterDetailListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        StorePosterUseDetailActivity.launch(listActivity, StorePosterDetailListActivity.getPosters(listActivity),
                position, StorePosterDetailListActivity.getMode(listActivity));
    }
}
