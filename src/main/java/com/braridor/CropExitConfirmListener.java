/*
 * Confirm button of the crop screen's exit dialog. It dismisses the dialog first and then finishes
 * PhotoCropActivity, so the dialog is closed before its window goes away.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

public class CropExitConfirmListener implements View.OnClickListener {

    private PhotoCropActivity activity;

    public CropExitConfirmListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getDialog(activity).dismiss();
        activity.finish();
    }
}
