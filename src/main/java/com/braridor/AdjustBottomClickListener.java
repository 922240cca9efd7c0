/*
 * Handles cancel and confirm on the adjust bottom bar for either an EditPictureView or a
 * StickerFragment. For the view, cancel is delegated to EditPictureView.restoreEdit, and confirm
 * applies the changes and then hides mAbv and the bottom bar. For the fragment, cancel rolls back
 * only the state of the current function mode, and both actions end by hiding mAbv and the bottom
 * bar.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.AdjustBottomView;
import com.drarerix.camera.widgets.EditPictureView;

public class AdjustBottomClickListener implements AdjustBottomView.OnBottomClickListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public AdjustBottomClickListener(EditPictureView editView) {
        this.editView = editView;
    }

    public AdjustBottomClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        // The view path returns early; the fragment field is null whenever editView is set, so
        // falling through would fail.
        if (editView != null) {
            EditPictureView.restoreEdit(editView);
            return;
        }
        // Edit mode resets adjustView, and filter mode passes null to drop the filter. Every other
        // mode clears the overlay edits.
        switch (StickerFragment.getFunctionMode(fragment)) {
            case MODE_FUNCTION_EDIT:
                fragment.adjustView.reset();
                break;
            case MODE_FUNCTION_FILTER:
                fragment.mMagicImageView.setFilter(null);
                break;
            default:
                fragment.overlayView.clearEdits();
                break;
        }
        fragment.mAbv.setVisibility(View.GONE);
        StickerFragment.setBottomBarVisible(fragment, false);
    }

    @Override
    public void onConfirm() {
        if (editView != null) {
            editView.applyChanges();
            editView.mAbv.setVisibility(View.GONE);
            EditPictureView.setBottomVisible(editView, false);
            return;
        }
        fragment.applyEdits();
        fragment.mAbv.setVisibility(View.GONE);
        StickerFragment.setBottomBarVisible(fragment, false);
    }
}
