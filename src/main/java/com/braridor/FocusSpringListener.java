package com.braridor;

import com.drarerix.camera.widgets.FocusView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class FocusSpringListener extends SimpleSpringListener {
    static final long HIDE_DELAY = 1000;

    private final FocusView view;
    private final int x;
    private final int y;

    public FocusSpringListener(FocusView view, int x, int y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        FocusView.updateFocusFrame(view, x, y, (float) spring.getCurrentValue());
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        Runnable hide = FocusView.getHideRunnable(view);
        view.removeCallbacks(hide);
        view.postDelayed(hide, HIDE_DELAY);
    }
}
