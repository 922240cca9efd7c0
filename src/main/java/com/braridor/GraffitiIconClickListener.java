package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

public class GraffitiIconClickListener implements OnGraffitiIconClickListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public GraffitiIconClickListener(EditPictureView editView) {
        this.editView = editView;
    }

    public GraffitiIconClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIconClick(int position) {
        FunctionPanel panel;
        View anchor;
        if (editView != null) {
            panel = EditPictureView.getGraffitiModule(editView);
            anchor = editView.mPhotoActionBar;
        } else {
            panel = StickerFragment.getGraffitiPanel(fragment);
            anchor = fragment.mPhotoActionBar;
        }
        if (position == 0) {
            panel.showColors(anchor);
        } else {
            panel.showSizes(anchor);
        }
    }
}
