/*
 * Applies the chosen effect to the edit view's image as a color matrix from FilterFactory, then
 * shows the edit view's adjust bottom bar.
 */
package com.braridor;

import com.drarerix.camera.widgets.EditPictureView;

public class EffectPanelListener implements EffectPanel.OnEffectSelectListener {
    private final EditPictureView editView;

    public EffectPanelListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onEffectSelect(FilterType type) {
        editView.mMagicImageView.setFilter(FilterFactory.createFilter(type));
        EditPictureView.revealAdjustBottom(editView);
    }
}
