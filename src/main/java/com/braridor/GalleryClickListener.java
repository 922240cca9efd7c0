package com.braridor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.CameraFragment;

// the pick comes back to the host activity with REQUEST_PICK_PHOTO, the path in the "photo" extra
public class GalleryClickListener implements View.OnClickListener {
    public static final int REQUEST_PICK_PHOTO = 101;

    private final CameraFragment fragment;

    public GalleryClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Analytics.getInstance().logEvent("home_gallery", "");
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra(PhotoSelectActivity.EXTRA_MAX_COUNT, 1);
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }
}
