/*
 * Panel listener that sets the text color of an overlay view taken from an EditPictureView or a
 * StickerFragment. The overlay is read once in the constructor, so a later replacement on the host
 * is not seen here.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class TextPanelListener implements FunctionPanel.OnPanelListener {
    private final OverlayView overlayView;

    public TextPanelListener(EditPictureView editView) {
        overlayView = editView.overlayView;
    }

    public TextPanelListener(StickerFragment fragment) {
        overlayView = fragment.overlayView;
    }

    @Override
    public void onColorSelected(int color) {
        overlayView.setTextColor(color);
    }

    @Override
    public void onSizeSelected(float size) {
    }
}
