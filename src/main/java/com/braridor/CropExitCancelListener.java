/*
 * Cancel button of the crop screen's exit dialog: it dismisses the dialog and leaves
 * PhotoCropActivity open.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

public class CropExitCancelListener implements View.OnClickListener {

    private PhotoCropActivity activity;

    public CropExitCancelListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getDialog(activity).dismiss();
    }
}
