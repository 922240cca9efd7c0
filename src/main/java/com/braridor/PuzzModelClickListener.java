/*
 * On a tap in the layout strip, stores the tapped position as the fragment's selected set index
 * and then re-applies the collage configuration.
 */
package com.braridor;

import android.graphics.drawable.Drawable;

import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

public class PuzzModelClickListener implements PuzzSelectHorizentationGroup.OnItemClickListener {
    private final PuzzFragment fragment;

    public PuzzModelClickListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Drawable drawable) {
        PuzzFragment.setSelectedSetIndex(fragment, position);
        fragment.applyPuzzConfig();
    }
}
