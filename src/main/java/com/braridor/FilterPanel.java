/*
 * Shows a centered popup listing the filters from ResourceUtil.getFilters and reports the tapped
 * item and the popup's open state to two optional listeners. Rows are built once in the
 * constructor, so the list holds whatever getFilters returned at creation. show reports shown=true
 * after opening. Every dismissal, including one from a row tap, reports shown=false through the
 * popup's dismiss listener.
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

public class FilterPanel {

    public interface OnFilterSelectListener {
        void onFilterSelect(FilterItem item);
    }

    public interface OnPanelStateListener {
        void onPanelStateChanged(boolean shown);
    }

    private final PopupWindow popup;
    private OnFilterSelectListener selectListener;
    private OnPanelStateListener stateListener;

    public FilterPanel(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtil.dpToPx(context, 12);
        for (final FilterItem item : ResourceUtil.getFilters(context)) {
            TextView row = new TextView(context);
            row.setText(item.name);
            row.setTextColor(Color.WHITE);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popup is assigned after this listener is created, but taps arrive only once
                    // it is shown, so the field is set by then.
                    popup.dismiss();
                    if (selectListener != null) {
                        selectListener.onFilterSelect(item);
                    }
                }
            });
            list.addView(row);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xEE222222));
        popup.setOnDismissListener(() -> {
            if (stateListener != null) {
                stateListener.onPanelStateChanged(false);
            }
        });
    }

    public void setSelectListener(OnFilterSelectListener listener) {
        selectListener = listener;
    }

    public void setStateListener(OnPanelStateListener listener) {
        stateListener = listener;
    }

    public void show(View anchor) {
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // The open state is reported only if a state listener is already set when show runs; one
        // set later misses this open.
        if (stateListener != null) {
            stateListener.onPanelStateChanged(true);
        }
    }
}
