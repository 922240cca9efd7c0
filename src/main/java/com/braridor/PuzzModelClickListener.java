package com.braridor;

import android.graphics.drawable.Drawable;

import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

/**
 * A tap on a collage layout: the fragment lays the photos out in that layout's pieces.
 */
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
