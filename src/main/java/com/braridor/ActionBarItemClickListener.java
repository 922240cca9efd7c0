/*
 * Routes a bottom action bar choice to whichever editor it was built for: an EditPictureView or,
 * when the view is null, a StickerFragment. Both paths ignore the tap while mAbv is visible and
 * copy the shared StickerFragment.sourceBitmap into the overlay when present. They then switch the
 * editor to the chosen FunctionMode.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.PhotoActionBar;

public class ActionBarItemClickListener implements PhotoActionBar.OnBottomActionBarItemClickListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public ActionBarItemClickListener(EditPictureView editView) {
        this.editView = editView;
    }

    public ActionBarItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(FunctionMode mode) {
        if (editView != null) {
            // mAbv stays visible until AdjustBottomClickListener's cancel or confirm hides it, so
            // mode changes are refused until then.
            if (editView.mAbv.getVisibility() == View.VISIBLE) {
                return;
            }
            if (StickerFragment.sourceBitmap != null) {
                editView.overlayView.setPhotoView(StickerFragment.sourceBitmap);
            }
            editView.switchFunction(mode);
        } else {
            if (fragment.mAbv.getVisibility() == View.VISIBLE) {
                return;
            }
            if (StickerFragment.sourceBitmap != null) {
                fragment.overlayView.setPhotoView(StickerFragment.sourceBitmap);
            }
            StickerFragment.switchFunctionMode(fragment, mode);
        }
    }
}
