/*
 * Forwards each rotation update from GestureCropImageView to PhotoCropActivity.setRotateAngle for
 * this activity; no other transform event is handled here.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.GestureCropImageView;

public class CropTransformListener implements GestureCropImageView.TransformImageListener {

    private PhotoCropActivity activity;

    public CropTransformListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
        PhotoCropActivity.setRotateAngle(activity, currentAngle);
    }
}
