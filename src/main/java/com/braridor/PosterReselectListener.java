package com.braridor;

import android.content.Intent;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.widgets.MyComplexLayout;

/**
 * A poster slot's reselect button: the picker opens for one photo, started from the activity with
 * the slot's index as request code (SimplePosterActivity hands the result on by that code).
 */
public class PosterReselectListener implements MyComplexLayout.OnReselectButtonClickListener {
    private final PosterFragment fragment;

    public PosterReselectListener(PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReselectButtonClick(int index) {
        PosterFragment.setReplaceIndex(fragment, index);
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), PhotoSelectActivity.class), index);
    }
}
