/*
 * Connects the nine views of a SimplePosterActivity to its fields by id and sets them back to null
 * on unbind. Each lookup throws an exception naming the quoted field when the id is absent or the
 * view has another class, so the layout must contain all nine with these types. unbind clears
 * target first and throws if it was already clear, so a second call fails instead of touching a
 * released activity.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.CameraLoadingView;

public class SimplePosterActivity_ViewBinding implements Unbinder {
  private SimplePosterActivity target;

  public SimplePosterActivity_ViewBinding(SimplePosterActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.ie, "field 'mIvSave'", ImageView.class);
    // The activity reads the checked tab through this field, both on creation and on a new intent.
    target.mRgSimplePoster = Utils.findRequiredViewAsType(source, R.id.rg_simple_poster, "field 'mRgSimplePoster'", RadioGroup.class);
    target.mRbSimple = Utils.findRequiredViewAsType(source, R.id.ih, "field 'mRbSimple'", RadioButton.class);
    target.mRbPoster = Utils.findRequiredViewAsType(source, R.id.ig, "field 'mRbPoster'", RadioButton.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.ik, "field 'mFlContainer'", FrameLayout.class);
    target.mIvRedLineLeft = Utils.findRequiredViewAsType(source, R.id.ij, "field 'mIvRedLineLeft'", ImageView.class);
    target.mIvRedLineRight = Utils.findRequiredViewAsType(source, R.id.ii, "field 'mIvRedLineRight'", ImageView.class);
    // The loading view is bound as CameraLoadingView, so the view at this id must be of that class
    // or a subclass.
    target.mClvSimpleposter = Utils.findRequiredViewAsType(source, R.id.il, "field 'mClvSimpleposter'", CameraLoadingView.class);
  }

  @Override
  public void unbind() {
    SimplePosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvSave = null;
    target.mRgSimplePoster = null;
    target.mRbSimple = null;
    target.mRbPoster = null;
    target.mFlContainer = null;
    target.mIvRedLineLeft = null;
    target.mIvRedLineRight = null;
    target.mClvSimpleposter = null;
  }
}
