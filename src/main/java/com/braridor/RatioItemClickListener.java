/*
 * Applies a tapped crop ratio: marks it selected in the shared ratio list, redraws the list, and
 * either fixes the crop frame's aspect or switches to free cropping.
 */
package com.braridor;

import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.GestureCropImageView;
import com.drarerix.ucrop.view.OverlayView;

import java.util.List;

public class RatioItemClickListener implements CropRatioAdapter.OnRatioItemClickListener {

    private PhotoCropActivity activity;

    public RatioItemClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatioItemClick(int position) {
        List<CropRatioItem> items = PhotoCropActivity.getCropRatioItems();
        // Exactly one item ends up selected, the tapped one.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = (i == position);
        }
        PhotoCropActivity.getRatioAdapter(activity).notifyDataSetChanged();

        OverlayView overlayView = PhotoCropActivity.getOverlayView(activity);
        GestureCropImageView cropImageView = PhotoCropActivity.getCropImageView(activity);
        // A ratio such as "16:9" gives 16/9, about 1.78, and a fixed frame; a string that does not
        // split into exactly two parts turns on freestyle with target ratio 0. Parts that are not
        // numbers throw NumberFormatException.
        String[] parts = items.get(position).ratio.split(":");
        if (parts.length != 2) {
            overlayView.setFreestyleCropEnabled(true);
            cropImageView.setTargetAspectRatio(0);
        } else {
            overlayView.setFreestyleCropEnabled(false);
            cropImageView.setTargetAspectRatio(Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]));
        }
    }
}
