package com.braridor;

import android.content.Intent;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.puzz.PuzzLayout;

/**
 * A piece's reselect button: the picker opens for one photo. It is started from the activity with
 * the piece's index as request code, since SimplePosterActivity hands results to its fragments by
 * that code.
 */
public class PuzzReselectListener implements PuzzLayout.OnReselectButtonClickListener {
    private final PuzzFragment fragment;

    public PuzzReselectListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReselectButtonClick(int index) {
        PuzzFragment.setReplaceIndex(fragment, index);
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), PhotoSelectActivity.class), index);
    }
}
