/*
 * Wires the seven annotated views of PhotoCropActivity from a source view by id, each looked up as
 * a required view of its declared type, and clears them again on unbind. The binding holds the
 * activity until unbind, which may run only once.
 */
package com.drarerix.camera.fragment.photoedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.ucrop.view.UCropView;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;

public class PhotoCropActivity_ViewBinding implements Unbinder {
  private PhotoCropActivity target;

  public PhotoCropActivity_ViewBinding(PhotoCropActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field, rather
    // than leaving a null field to fail later.
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.hw, "field 'mUCropView'", UCropView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.hv, "field 'mIvSave'", ImageView.class);
    target.mIvNotSave = Utils.findRequiredViewAsType(source, R.id.hu, "field 'mIvNotSave'", ImageView.class);
    target.mTvRotateAngle = Utils.findRequiredViewAsType(source, R.id.hy, "field 'mTvRotateAngle'", TextView.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.hz, "field 'mWheelView'", HorizontalProgressWheelView.class);
    target.mCropRatio = Utils.findRequiredViewAsType(source, R.id.i0, "field 'mCropRatio'", ImageView.class);
    target.mIvRotate = Utils.findRequiredViewAsType(source, R.id.hx, "field 'mIvRotate'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoCropActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUCropView = null;
    target.mIvSave = null;
    target.mIvNotSave = null;
    target.mTvRotateAngle = null;
    target.mWheelView = null;
    target.mCropRatio = null;
    target.mIvRotate = null;
  }
}
