/*
 * Wires the thirteen annotated views of StickerFragment from its inflated layout by id and clears
 * them on unbind. Most fields are looked up as required views of their declared type. viewIndex
 * and topbar are plain View fields fetched without a cast. A missing id fails the binding with an
 * exception naming the field, and unbind may run only once.
 */
package com.drarerix.camera.fragment.photoedit;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.seu.magicfilter.widget.MagicImageView;
import com.drarerix.camera.widgets.AdjustBottomView;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.camera.widgets.PhotoActionBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

public class StickerFragment_ViewBinding implements Unbinder {
  private StickerFragment target;

  /**
   * Each assignment writes straight into the fragment's field, which is why those fields are
   * package-private or public rather than private.
   */
  public StickerFragment_ViewBinding(StickerFragment target, View source) {
    this.target = target;

    target.overlayView = Utils.findRequiredViewAsType(source, R.id.op, "field 'overlayView'", OverlayView.class);
    target.stickerHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p2, "field 'stickerHorizontalGroup'", StickerHorizontalGroup.class);
    target.graffitiHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p3, "field 'graffitiHorizontalGroup'", GraffitiHorizontalGroup.class);
    target.textHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.p4, "field 'textHorizontalGroup'", TextHorizontalGroup.class);
    // viewIndex needs no cast, so the plain required lookup is used, as for topbar below.
    target.viewIndex = Utils.findRequiredView(source, R.id.p9, "field 'viewIndex'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.pa, "field 'mIvBack'", ImageView.class);
    target.filterHorizentationGroup = Utils.findRequiredViewAsType(source, R.id.p5, "field 'filterHorizentationGroup'", FilterHorizentationGroup.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mIvSave'", ImageView.class);
    target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'mMagicImageView'", MagicImageView.class);
    target.adjustView = Utils.findRequiredViewAsType(source, R.id.p8, "field 'adjustView'", AdjustView.class);
    target.mPhotoActionBar = Utils.findRequiredViewAsType(source, R.id.p6, "field 'mPhotoActionBar'", PhotoActionBar.class);
    target.mAbv = Utils.findRequiredViewAsType(source, R.id.p7, "field 'mAbv'", AdjustBottomView.class);
    target.topbar = Utils.findRequiredView(source, R.id.p_, "field 'topbar'");
  }

  @Override
  public void unbind() {
    StickerFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of repeating the
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they can be collected
    // even while the fragment object lives on.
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
