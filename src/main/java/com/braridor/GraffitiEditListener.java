package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class GraffitiEditListener implements OnGraffitiEditListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public GraffitiEditListener(EditPictureView editView) {
        this.editView = editView;
    }

    public GraffitiEditListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    private OverlayView overlay() {
        return editView != null ? editView.overlayView : fragment.overlayView;
    }

    @Override
    public void onBack() {
        overlay().undo();
    }

    @Override
    public void onForward() {
        overlay().redo();
    }

    @Override
    public void onRemove() {
        overlay().removeGraffiti();
    }
}
