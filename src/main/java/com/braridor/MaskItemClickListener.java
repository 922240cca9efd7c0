package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.setting.MaskActivity;

public class MaskItemClickListener implements MaskAdapter.OnItemClickListener {
    private final MaskActivity activity;

    public MaskItemClickListener(MaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        MaskActions.select(activity, position + 1);
    }
}
