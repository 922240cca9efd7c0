/*
 * On confirm, closes the sticker fragment's popup dialog, then pops the back stack if it has an
 * entry, otherwise finishes the hosting activity.
 */
package com.braridor;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class ExitConfirmListener implements View.OnClickListener {
    private final StickerFragment fragment;

    public ExitConfirmListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StickerFragment.getPopupDialog(fragment).dismiss();
        FragmentManager manager = fragment.getFragmentManager();
        // With no manager and no activity, as when the fragment is detached, the click only closes
        // the dialog.
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
