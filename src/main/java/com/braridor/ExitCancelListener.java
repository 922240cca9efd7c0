/*
 * Closes the StickerFragment's popup dialog on click and does nothing else, so the user stays on
 * the fragment.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class ExitCancelListener implements View.OnClickListener {
    private final StickerFragment fragment;

    public ExitCancelListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StickerFragment.getPopupDialog(fragment).dismiss();
    }
}
