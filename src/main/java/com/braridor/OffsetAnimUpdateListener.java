/*
 * Moves a view on each animation frame, linearly from (startX, startY) by the animated fraction of
 * (deltaX, deltaY), through SortableGridView.moveView.
 */
package com.braridor;

import android.animation.ValueAnimator;
import android.view.View;
import com.tb.bte.SortableGridView;

public class OffsetAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SortableGridView host;
    final View view;
    final float startX;
    final float deltaX;
    final float startY;
    final float deltaY;

    public OffsetAnimUpdateListener(SortableGridView host, View view, float startX, float deltaX, float startY, float deltaY) {
        this.host = host;
        this.view = view;
        this.startX = startX;
        // x is startX + progress * deltaX. Example: start 10, delta 50 and progress 0.5 give 35.
        this.deltaX = deltaX;
        this.startY = startY;
        // y follows the same rule as x; e.g. start 0, delta -20 and progress 0.25 give -5.
        this.deltaY = deltaY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float progress = (float) animation.getAnimatedValue();
        SortableGridView.moveView(view, startX + progress * deltaX, startY + progress * deltaY);
    }
}
