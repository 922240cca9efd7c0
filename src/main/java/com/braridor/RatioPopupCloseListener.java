/*
 * Closes the crop screen's ratio popup when its close control is tapped.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

public class RatioPopupCloseListener implements View.OnClickListener {

    private PhotoCropActivity activity;

    public RatioPopupCloseListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getRatioPopup(activity).dismiss();
    }
}
