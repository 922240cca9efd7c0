package com.braridor;

import android.os.Handler;
import android.os.Looper;

public class MainScheduler implements AsyncSource.Scheduler {
    private static final MainScheduler INSTANCE = new MainScheduler();

    public static MainScheduler get() {
        return INSTANCE;
    }

    @Override
    public void schedule(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
