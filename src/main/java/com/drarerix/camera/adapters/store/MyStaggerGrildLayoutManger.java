/*
 * A staggered grid layout manager whose constructor accepts a context but passes only the span
 * count and orientation to the superclass.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class MyStaggerGrildLayoutManger extends StaggeredGridLayoutManager {
    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
