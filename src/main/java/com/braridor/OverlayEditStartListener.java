package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

/**
 * A touch on EditPictureView's overlay starts an edit (a stroke, or taking an item): the adjust
 * bottom bar shows, to apply or cancel it.
 */
public class OverlayEditStartListener implements OverlayView.OnEditStartListener {
    private final EditPictureView editView;

    public OverlayEditStartListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onEditStart(FunctionMode mode) {
        editView.mAbv.setVisibility(View.VISIBLE);
    }
}
