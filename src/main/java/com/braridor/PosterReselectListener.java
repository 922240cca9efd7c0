/*
 * When a photo slot's reselect button is tapped, records that slot on the poster fragment and
 * opens the photo picker, using the slot index as the request code.
 */
package com.braridor;

import android.content.Intent;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.widgets.MyComplexLayout;

public class PosterReselectListener implements MyComplexLayout.OnReselectButtonClickListener {
    private final PosterFragment fragment;

    public PosterReselectListener(PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReselectButtonClick(int index) {
        // Stored before the picker launches, so the slot is known again when the result comes
        // back.
        PosterFragment.setReplaceIndex(fragment, index);
        // the index as request code: SimplePosterActivity hands results to its fragments by it
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), PhotoSelectActivity.class), index);
    }
}
