/*
 * GraffitiAdapter variant whose selected index lives in an AdjustHorizontalGroup rather than in
 * the adapter. Binding gives the selected row alpha 1 and every other row 0.6. An icon click
 * stores the new index in the group, rebinds all rows, and then notifies the group's listener if
 * one is set.
 */
package com.braridor;

import android.content.Context;

import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

import java.util.ArrayList;
import java.util.Map;

// the selected icon is shown at full strength
public class AdjustAdapter extends GraffitiAdapter {
    private final AdjustHorizontalGroup group;

    public AdjustAdapter(AdjustHorizontalGroup group, Context context, ArrayList<Map<String, Object>> data) {
        super(context, data, "icons", "iconTitle");
        this.group = group;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setAlpha(AdjustHorizontalGroup.getSelectedIndex(group) == position ? 1f : 0.6f);
    }

    @Override
    void onIconClick(int pos) {
        AdjustHorizontalGroup.updateSelectedIndex(group, pos);
        // A full refresh is needed because two rows change at once: the old selection drops to 0.6
        // and the new one rises to 1.
        notifyDataSetChanged();
        OnAdjustIconClickListener listener = AdjustHorizontalGroup.getAdjustIconClickListener(group);
        if (listener != null) {
            listener.onAdjustIconClick(pos);
        }
    }
}
