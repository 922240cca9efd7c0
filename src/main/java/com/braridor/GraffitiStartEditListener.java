package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class GraffitiStartEditListener implements OverlayView.OnGraffitiChangeListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public GraffitiStartEditListener(EditPictureView editView) {
        this.editView = editView;
    }

    public GraffitiStartEditListener(StickerFragment fragment) {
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
