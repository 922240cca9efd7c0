/*
 * Builds a full-width popup with one tappable label per FilterType and reports the tapped type to
 * at most one listener. A tap dismisses the popup first and then notifies the listener if one is
 * set; with no listener the tap only closes the panel.
 */
package com.braridor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class EffectPanel {

    public interface OnEffectSelectListener {
        void onEffectSelect(FilterType type);
    }

    private final PopupWindow popup;
    private OnEffectSelectListener listener;

    public EffectPanel(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = DisplayUtil.dpToPx(context, 12);
        for (final FilterType type : FilterType.values()) {
            // NULL is left out since FilterFactory maps it to the identity matrix, which changes
            // nothing.
            if (type == FilterType.NULL) {
                continue;
            }
            TextView item = new TextView(context);
            item.setText(type.name());
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popup is assigned after this listener is built, but taps arrive only once it
                    // is shown, so the field is set by then.
                    popup.dismiss();
                    if (listener != null) {
                        listener.onEffectSelect(type);
                    }
                }
            });
            row.addView(item);
        }
        popup = new PopupWindow(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xEE222222));
    }

    public void setListener(OnEffectSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
