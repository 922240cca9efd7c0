package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

public class FilterPanelSelectListener implements FilterPanel.OnFilterSelectListener {
    private final EditPictureView editView;

    public FilterPanelSelectListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onFilterSelect(FilterItem item) {
        editView.mMagicImageView.setFilter(FilterFactory.createFilter(item.filterType));
        editView.mAbv.setVisibility(View.VISIBLE);
    }
}
