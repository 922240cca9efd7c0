package com.braridor;

import com.drarerix.camera.widgets.FocusView;

public class HideFocusRunnable implements Runnable {
    private final FocusView view;

    public HideFocusRunnable(FocusView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.hideFocus();
    }
}
