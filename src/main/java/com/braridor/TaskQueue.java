/*
 * Keeps one background thread per name, created on the first get and held in a static map. Tasks
 * posted under the same name run one at a time in post order.
 */
package com.braridor;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public class TaskQueue {
    private static final Map<String, TaskQueue> QUEUES = new HashMap<>();

    private final Handler handler;

    private TaskQueue(String name) {
        HandlerThread thread = new HandlerThread("TaskQueue-" + name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Synchronized so that two callers asking for the same name get one shared queue, not two
     * threads.
     */
    public static synchronized TaskQueue get(String name) {
        TaskQueue queue = QUEUES.get(name);
        if (queue == null) {
            queue = new TaskQueue(name);
            QUEUES.put(name, queue);
        }
        return queue;
    }

    public void post(Runnable task) {
        if (task != null) {
            handler.post(task);
        }
    }

    public void remove(Runnable task) {
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public void cancelAll() {
        // Drops every pending task and message, but a task already running is not interrupted.
        handler.removeCallbacksAndMessages(null);
    }
}
