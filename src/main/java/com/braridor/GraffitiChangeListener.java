package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class GraffitiChangeListener implements OverlayView.OnGraffitiChangeListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public GraffitiChangeListener(EditPictureView editView) {
        this.editView = editView;
    }

    public GraffitiChangeListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGraffitiChanged(boolean canUndo, boolean canRedo, boolean canRemove) {
        if (editView != null) {
            editView.graffitiHorizontalGroup.updateButtons(canUndo, canRedo, canRemove);
        } else {
            fragment.graffitiHorizontalGroup.updateButtons(canUndo, canRedo, canRemove);
        }
    }
}
