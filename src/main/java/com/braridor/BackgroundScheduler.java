package com.braridor;

public class BackgroundScheduler implements AsyncSource.Scheduler {
    private static final BackgroundScheduler INSTANCE = new BackgroundScheduler();

    public static BackgroundScheduler get() {
        return INSTANCE;
    }

    @Override
    public void schedule(Runnable task) {
        TaskQueue.get("background").post(task);
    }
}
