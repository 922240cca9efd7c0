package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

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
