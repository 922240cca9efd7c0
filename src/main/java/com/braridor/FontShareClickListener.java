package com.braridor;

import android.view.View;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.beans.Share;

public class FontShareClickListener implements View.OnClickListener {
    private final StoreFontDetailActivity activity;

    public FontShareClickListener(StoreFontDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Share().shareMorePlatform(activity);
    }
}
