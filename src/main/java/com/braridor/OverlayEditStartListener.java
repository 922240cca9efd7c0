/*
 * When an OverlayView reports that editing has started, this reveals the adjust controls at the
 * bottom of the given EditPictureView, whatever FunctionMode is passed.
 */
package com.braridor;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class OverlayEditStartListener implements OverlayView.OnEditStartListener {
    private final EditPictureView editView;

    public OverlayEditStartListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onEditStart(FunctionMode mode) {
        EditPictureView.revealAdjustBottom(editView);
    }
}
