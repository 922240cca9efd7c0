/*
 * Fills the thirteen view fields of EditPictureView from an inflated view tree and clears them
 * again on unbind.
 */
package com.drarerix.camera.widgets;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.seu.magicfilter.widget.EditMagicImageView;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

/**
 * Provides unbinding from Butter Knife.
 */
@SuppressWarnings("unchecked")
public class EditPictureView_ViewBinding implements Unbinder {
    private EditPictureView target;

    /**
     * Each lookup searches source by id and fails when the view is missing or of the wrong type,
     * so the layout must contain every one of these ids.
     */
    public EditPictureView_ViewBinding(EditPictureView target, View source) {
        this.target = target;

        target.overlayView = Utils.findRequiredViewAsType(source, R.id.op, "field 'overlayView'", OverlayView.class);
        target.stickerHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p2, "field 'stickerHorizontalGroup'", StickerHorizontalGroup.class);
        target.graffitiHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p3, "field 'graffitiHorizontalGroup'", GraffitiHorizontalGroup.class);
        target.textHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p4, "field 'textHorizontalGroup'", TextHorizontalGroup.class);
        // viewIndex and topbar are kept as plain View, so no type check is made for them.
        target.viewIndex = Utils.findRequiredView(source, R.id.p9, "field 'viewIndex'");
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.pa, "field 'mIvBack'", ImageButton.class);
        target.filterHorizentationGroup = Utils.findRequiredViewAsType(source, R.id.p5, "field 'filterHorizentationGroup'", FilterHorizentationGroup.class);
        target.mIvSave = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mIvSave'", ImageButton.class);
        target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'mMagicImageView'", EditMagicImageView.class);
        target.adjustView = Utils.findRequiredViewAsType(source, R.id.p8, "field 'adjustView'", AdjustView.class);
        target.mPhotoActionBar = Utils.findRequiredViewAsType(source, R.id.p6, "field 'mPhotoActionBar'", PhotoActionBar.class);
        target.mAbv = Utils.findRequiredViewAsType(source, R.id.p7, "field 'mAbv'", AdjustBottomView.class);
        target.topbar = Utils.findRequiredView(source, R.id.p_, "field 'topbar'");
    }

    @Override
    public void unbind() {
        EditPictureView target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any EditPictureView method that touches these fields would hit null
        // references.
        target.overlayView = null;
        target.stickerHorizontalGroup = null;
        target.graffitiHorizontalGroup = null;
        target.textHorizontalGroup = null;
        target.viewIndex = null;
        target.mIvBack = null;
        target.filterHorizentationGroup = null;
        target.mIvSave = null;
        target.mMagicImageView = null;
        target.adjustView = null;
        target.mPhotoActionBar = null;
        target.mAbv = null;
        target.topbar = null;
    }
}
