/*
 * STAND-IN for com.seu.magicfilter.widget.CustomRecycleView of the outside magicfilter library,
 * which no registry serves. The app's strips use it only as a RecyclerView (layout manager,
 * adapter, item decoration), so it is a plain RecyclerView subclass.
 */
package com.seu.magicfilter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
