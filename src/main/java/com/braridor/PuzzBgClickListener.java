/*
 * Wraps the tapped background drawable in a new PuzzTemplate and applies it to the collage
 * fragment.
 */
package com.braridor;

import android.graphics.drawable.Drawable;

import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

public class PuzzBgClickListener implements PuzzSelectHorizentationGroup.OnItemClickListener {
    private final PuzzFragment fragment;

    public PuzzBgClickListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Drawable drawable) {
        fragment.applyTemplate(new PuzzTemplate(drawable));
    }
}
