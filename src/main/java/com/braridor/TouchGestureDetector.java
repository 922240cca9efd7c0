/*
 * Touch listener that passes every event to a pinch-scale detector and also sorts single-finger
 * gestures by the distance between touch-down and lift. Each pinch step sends its scale factor to
 * the callback. A single-finger lift that moved less than tapSlop runs the tap action, and one
 * that moved more than swipeSlop runs the swipe action. A move between the two thresholds runs
 * neither.
 */
package com.braridor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class TouchGestureDetector implements View.OnTouchListener {
    private final ScaleGestureDetector scaleDetector;
    private final Runnable tapAction;
    private final Runnable swipeAction;
    private final int tapSlop;
    private final int swipeSlop;
    /**
     * Raw screen coordinates, so the view moving during the gesture does not change the measured
     * distance.
     */
    private float downX, downY;
    private boolean multiTouch;

    public TouchGestureDetector(Context context, final ValueCallback<Float> scaleCallback, Runnable tapAction,
                                Runnable swipeAction, int tapSlop, int swipeSlop) {
        this.tapAction = tapAction;
        this.swipeAction = swipeAction;
        this.tapSlop = tapSlop;
        this.swipeSlop = swipeSlop;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleCallback.onValueChanged(detector.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Reset for each new gesture. A later second finger marks the whole gesture as
                // neither a tap nor a swipe.
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!multiTouch) {
                    final float moved = GeometryUtil.distance(downX, downY, event.getRawX(), event.getRawY());
                    // With tapSlop 10 and swipeSlop 100, a 6 px move taps, a 150 px move swipes,
                    // and a 50 px move does nothing.
                    if (moved < tapSlop) {
                        tapAction.run();
                    } else if (moved > swipeSlop) {
                        swipeAction.run();
                    }
                }
                break;
        }
        // Always consumes the event, so this listener keeps receiving the rest of the gesture.
        return true;
    }
}
