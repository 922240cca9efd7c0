package com.braridor;

import android.view.View;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * A tap on a page beside the middle one brings it to the middle.
 */
public class PosterPageClickListener implements PagerContainer.PageItemClickListener {
    private final StorePosterUseDetailActivity activity;

    public PosterPageClickListener(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.mViewPager.setCurrentItem(position);
    }
}
