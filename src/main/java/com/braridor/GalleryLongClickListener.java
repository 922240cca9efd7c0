package com.braridor;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.widgets.CameraBottomBar;

public class GalleryLongClickListener implements View.OnLongClickListener {
    public static final int MAX_PHOTOS = 9;

    private final CameraBottomBar bar;

    public GalleryLongClickListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onLongClick(View v) {
        Analytics.getInstance().logEvent("home_collage", "");
        Intent intent = new Intent(bar.getContext(), PhotoSelectActivity.class);
        intent.putExtra(PhotoSelectActivity.EXTRA_MAX_COUNT, MAX_PHOTOS);
        bar.getContext().startActivity(intent);
        return true;
    }
}
