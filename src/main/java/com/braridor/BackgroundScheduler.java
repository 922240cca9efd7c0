package com.braridor;

/**
 * Runs tasks on the "background" TaskQueue.
 */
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
