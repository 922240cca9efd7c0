/*
 * Switches the collage tool panel with the tab: position 0 shows the layout selector, 1 the
 * background selector and 2 the border seek bar.
 */
package com.braridor;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.drarerix.camera.fragment.PuzzFragment;

public class PuzzTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final PuzzFragment fragment;

    public PuzzTabSelectedListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each view is visible only at its own position, so exactly one shows for positions 0 to 2
        // and none for any other.
        int position = tab.getPosition();
        fragment.puzzModelSelector.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        fragment.puzzBgSelector.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        fragment.puzzSeekBar.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
