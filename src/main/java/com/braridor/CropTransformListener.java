package com.braridor;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.GestureCropImageView;

/** Shows the photo's angle in the crop screen's label after each rotation. */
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
