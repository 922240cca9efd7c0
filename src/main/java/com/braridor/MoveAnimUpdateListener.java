/*
 * Moves one grid item by the animated fraction of its end offset on each frame; e.g. progress 0.25
 * toward (80, -40) places it at (20, -10).
 */
package com.braridor;

import android.animation.ValueAnimator;
import com.tb.bte.SortableGridView;

public class MoveAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SortableGridView host;
    final LayoutItem item;
    final float endX;
    final float endY;

    public MoveAnimUpdateListener(SortableGridView host, LayoutItem item, float endX, float endY) {
        this.host = host;
        this.item = item;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float progress = (float) animation.getAnimatedValue();
        SortableGridView.moveItem(item, progress * endX, progress * endY);
    }
}
