/*
 * Connects the views of a PhotoSelectActivity to its fields and clears them again, following the
 * ButterKnife Unbinder contract. The constructor finds each view by id inside the given source
 * view and casts it to the field's declared type. unbind drops the held target first and then sets
 * every field it filled back to null, so binding must come before unbinding and unbind can run
 * only once.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private PhotoSelectActivity target;

  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another class, so a layout missing any of these ids stops binding at that line.
    target.mTvPhotocount = Utils.findRequiredViewAsType(source, R.id.i4, "field 'mTvPhotocount'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.i5, "field 'mTvStart'", TextView.class);
    target.mLlSelectPhotos = Utils.findRequiredViewAsType(source, R.id.i7, "field 'mLlSelectPhotos'", LinearLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.i3, "field 'mRlBottom'", RelativeLayout.class);
    target.mHsw = Utils.findRequiredViewAsType(source, R.id.i6, "field 'mHsw'", HorizontalScrollView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mTvAlBumnName = Utils.findRequiredViewAsType(source, R.id.ix, "field 'mTvAlBumnName'", TextView.class);
    target.mIvChange = Utils.findRequiredViewAsType(source, R.id.j0, "field 'mIvChange'", ImageView.class);
    target.mLlNameChange = Utils.findRequiredViewAsType(source, R.id.iz, "field 'mLlNameChange'", LinearLayout.class);
    target.mTvMaxCount = Utils.findRequiredViewAsType(source, R.id.go, "field 'mTvMaxCount'", TextView.class);
    target.mRlPhotoSelect = Utils.findRequiredViewAsType(source, R.id.i1, "field 'mRlPhotoSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws above instead of clearing again.
    this.target = null;

    target.mTvPhotocount = null;
    target.mTvStart = null;
    target.mLlSelectPhotos = null;
    target.mRlBottom = null;
    target.mHsw = null;
    target.mIvBack = null;
    target.mTvAlBumnName = null;
    target.mIvChange = null;
    target.mLlNameChange = null;
    target.mTvMaxCount = null;
    target.mRlPhotoSelect = null;
  }
}
