package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * The filter button: shows the filter strip in place of the sticker panel, or, when it shows,
 * puts the sticker panel back.
 */
public class FilterClickListener implements View.OnClickListener {
    private final CameraFragment fragment;

    public FilterClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CameraBottomBar bar = fragment.mCameraBottomBar;
        if (bar.filterView.getVisibility() == View.VISIBLE) {
            bar.resetFilterState();
            bar.resetPanels();
        } else {
            bar.bottomPanel.close();
            bar.filterView.setVisibility(View.VISIBLE);
            bar.filterButton.setSelected(true);
        }
    }
}
