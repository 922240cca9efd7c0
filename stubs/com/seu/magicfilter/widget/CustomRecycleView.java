/* STAND-IN for the magicfilter library's CustomRecycleView (no registry serves it): a plain RecyclerView. */
package com.seu.magicfilter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
