package com.braridor;

public class AsyncSource<T> {

    public interface Scheduler {
        void schedule(Runnable task);
    }

    public interface Observer<T> {
        void onNext(T value);
    }

    private static final Scheduler IMMEDIATE = task -> task.run();

    private final T value;
    private Scheduler subscribeScheduler = IMMEDIATE;
    private Scheduler observeScheduler = IMMEDIATE;

    private AsyncSource(T value) {
        this.value = value;
    }

    public static <T> AsyncSource<T> of(T value) {
        return new AsyncSource<>(value);
    }

    public AsyncSource<T> subscribeOn(Scheduler scheduler) {
        subscribeScheduler = scheduler;
        return this;
    }

    public AsyncSource<T> observeOn(Scheduler scheduler) {
        observeScheduler = scheduler;
        return this;
    }

    public void subscribe(final Observer<T> observer) {
        subscribeScheduler.schedule(() -> observeScheduler.schedule(() -> observer.onNext(value)));
    }
}
