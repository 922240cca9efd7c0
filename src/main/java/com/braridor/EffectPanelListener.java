package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * EditPictureView's effect panel: the chosen effect is shown on the photo as a change to apply.
 */
public class EffectPanelListener implements EffectPanel.OnEffectSelectListener {
    private final EditPictureView editView;

    public EffectPanelListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onEffectSelect(FilterType type) {
        editView.mMagicImageView.setFilter(FilterFactory.createFilter(type));
        editView.mAbv.setVisibility(View.VISIBLE);
    }
}
