/*
 * Applies the filter picked in FilterPanel to the edit view's image, records its name on the edit
 * view and then reveals the adjust bottom bar.
 */
package com.braridor;

import com.drarerix.camera.widgets.EditPictureView;

public class FilterPanelSelectListener implements FilterPanel.OnFilterSelectListener {
    private final EditPictureView editView;

    public FilterPanelSelectListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onFilterSelect(FilterItem item) {
        editView.mMagicImageView.setFilter(FilterFactory.createFilter(item.filterType));
        EditPictureView.setFilterName(editView, item.name);
        EditPictureView.revealAdjustBottom(editView);
    }
}
