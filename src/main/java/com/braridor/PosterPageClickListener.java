/*
 * Turns a tap on a page inside the cover-flow PagerContainer into a jump, making that page the
 * ViewPager's current item. When this changes the page, the pager's page-selection listeners run.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

import me.crosswall.lib.coverflow.core.PagerContainer;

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
