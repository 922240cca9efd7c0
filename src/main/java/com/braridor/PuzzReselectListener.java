/*
 * Collage counterpart of PosterReselectListener: records the tapped slot on the collage fragment
 * and opens the photo picker with that slot as the request code.
 */
package com.braridor;

import android.content.Intent;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.puzz.PuzzLayout;

public class PuzzReselectListener implements PuzzLayout.OnReselectButtonClickListener {
    private final PuzzFragment fragment;

    public PuzzReselectListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReselectButtonClick(int index) {
        // Set before launching, so the slot is known again when the picked photo comes back.
        PuzzFragment.setReplaceIndex(fragment, index);
        // the index as request code: SimplePosterActivity hands results to its fragments by it
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), PhotoSelectActivity.class), index);
    }
}
