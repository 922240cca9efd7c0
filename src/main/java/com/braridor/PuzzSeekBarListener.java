/*
 * Feeds the seek bar's progress straight into the collage's border on every change, whether from
 * the user or from code; touch start and stop do nothing.
 */
package com.braridor;

import android.widget.SeekBar;

import com.drarerix.camera.fragment.PuzzFragment;

public class PuzzSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final PuzzFragment fragment;

    public PuzzSeekBarListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.puzzLayout.setBorder(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
