package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.setting.MaskActivity;

public class MaskHeaderClickListener implements View.OnClickListener {
    private final MaskActivity activity;

    public MaskHeaderClickListener(MaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MaskActions.select(activity, 0);
    }
}
