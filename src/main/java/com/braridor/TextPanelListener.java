package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

/**
 * The text colour row of the editors: the colour goes on the selected text and on new ones. The
 * text row has no sizes.
 */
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
