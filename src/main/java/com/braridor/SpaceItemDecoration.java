/*
 * RecyclerView decoration that insets every item by half the given space on each side.
 */
package com.braridor;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(Context context, int space) {
        this(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Giving half to each side means two neighbouring items add up to the full space between
        // them; a space of 10 gives 5 per side. Integer division drops an odd remainder, so a
        // space of 9 gives 4.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
