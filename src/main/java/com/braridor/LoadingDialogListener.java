package com.braridor;

import android.content.DialogInterface;

import com.drarerix.camera.fragment.CameraFragment;

public class LoadingDialogListener implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    private final CameraFragment fragment;

    public LoadingDialogListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        fragment.setBottomBarEnabled(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.setBottomBarEnabled(true);
    }
}
