/*
 * Switches the edit view into filter mode when the filter panel opens; closing the panel leaves
 * the current mode as it is.
 */
package com.braridor;

import com.drarerix.camera.widgets.EditPictureView;

public class FilterPanelStateListener implements FilterPanel.OnPanelStateListener {
    private final EditPictureView editView;

    public FilterPanelStateListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onPanelStateChanged(boolean shown) {
        if (shown) {
            editView.switchFunction(FunctionMode.MODE_FUNCTION_FILTER);
        }
    }
}
