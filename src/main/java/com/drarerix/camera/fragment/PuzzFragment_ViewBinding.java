/*
 * Finds PuzzFragment's two selector groups, tab layout, seek-bar group and puzzle layout in the
 * inflated view by resource id, and throws if any of them is missing. Unbind sets all five fields
 * back to null.
 */
package com.drarerix.camera.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.PuzzEditSeekBarGroup;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

public class PuzzFragment_ViewBinding implements Unbinder {
  private PuzzFragment target;

  public PuzzFragment_ViewBinding(PuzzFragment target, View source) {
    this.target = target;

    target.puzzModelSelector = Utils.findRequiredViewAsType(source, R.id.ox, "field 'puzzModelSelector'", PuzzSelectHorizentationGroup.class);
    target.puzzBgSelector = Utils.findRequiredViewAsType(source, R.id.oy, "field 'puzzBgSelector'", PuzzSelectHorizentationGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ow, "field 'tabLayout'", TabLayout.class);
    target.puzzSeekBar = Utils.findRequiredViewAsType(source, R.id.oz, "field 'puzzSeekBar'", PuzzEditSeekBarGroup.class);
    target.puzzLayout = Utils.findRequiredViewAsType(source, R.id.ov, "field 'puzzLayout'", PuzzLayout.class);
  }

  @Override
  public void unbind() {
    PuzzFragment target = this.target;
    // Target was cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, PuzzFragment methods that check puzzLayout for null, namely
    // applyPuzzConfig and applyTemplate, skip their layout work.
    target.puzzModelSelector = null;
    target.puzzBgSelector = null;
    target.tabLayout = null;
    target.puzzSeekBar = null;
    target.puzzLayout = null;
  }
}
