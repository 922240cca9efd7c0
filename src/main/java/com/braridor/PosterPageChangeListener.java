/*
 * Keeps the use screen in step with its pager. On each page selection it stores the index, shows a
 * one-based page label and refreshes the download button; scroll callbacks are ignored.
 */
package com.braridor;

import android.support.v4.view.ViewPager;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

public class PosterPageChangeListener implements ViewPager.OnPageChangeListener {
    private final StorePosterUseDetailActivity activity;

    public PosterPageChangeListener(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored first because the download callbacks read activity.position to find
        // the poster on screen.
        activity.position = position;
        activity.mTextViewNum.setText(StorePosterUseDetailActivity.pageLabel(activity, position + 1));
        StorePosterUseDetailActivity.updateDownloadButton(activity);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
