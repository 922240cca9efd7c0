/*
 * Click listener for the sticker detail screen: each click builds a new Share and calls
 * shareMorePlatform with the held activity.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.beans.Share;

public class StickerShareClickListener implements View.OnClickListener {
    private final StoreStickersDetailActivity activity;

    public StickerShareClickListener(StoreStickersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Share().shareMorePlatform(activity);
    }
}
