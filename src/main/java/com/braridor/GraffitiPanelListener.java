package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class GraffitiPanelListener implements FunctionPanel.OnPanelListener {
    private final OverlayView overlayView;

    public GraffitiPanelListener(EditPictureView editView) {
        overlayView = editView.overlayView;
    }

    public GraffitiPanelListener(StickerFragment fragment) {
        overlayView = fragment.overlayView;
    }

    @Override
    public void onColorSelected(int color) {
        overlayView.setPaintColor(color);
    }

    @Override
    public void onSizeSelected(float size) {
        overlayView.setPaintWidth(size);
    }
}
