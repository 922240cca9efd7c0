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

    public OffsetAnimUpdateListener(SortableGridView host, View view, float startX, float endX, float startY, float endY) {
        this.host = host;
        this.view = view;
        this.startX = startX;
        // endX and endY are stored and used as distances, not targets: x is startX + progress *
        // endX. Example: start 10, end 50 and progress 0.5 give 35.
        this.deltaX = endX;
        this.startY = startY;
        this.deltaY = endY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        final float progress = (float) animation.getAnimatedValue();
        SortableGridView.moveView(view, startX + progress * deltaX, startY + progress * deltaY);
    }
}
