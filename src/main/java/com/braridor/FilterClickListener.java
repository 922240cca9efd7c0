/*
 * Toggles the camera screen's filter strip: if it is visible, the bar's filter state and panels
 * are reset; otherwise the bottom panel is closed, the strip is shown and the filter button is
 * marked selected.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.widgets.CameraBottomBar;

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
