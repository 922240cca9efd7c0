package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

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
