package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/** The exit dialog's confirm button: leaves the crop screen without a result, the photo unchanged. */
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
