/*
 * Delays subscribing the given observer to the stream by blocking whichever thread runs this task.
 */
package task;

import bulletin.BulletinRequest;
import bulletin.BulletinResponseObserver;
import io.reactivex.rxjava3.core.Observable;

/**
 * Waits the given delay on the worker, then subscribes the request's stream with its observer.
 */
public final class SubscribeTask implements Runnable {
    public final BulletinRequest request;
    public final long delay;
    public final Observable stream;
    public final BulletinResponseObserver observer;

    public SubscribeTask(BulletinRequest request, long delay, Observable stream, BulletinResponseObserver observer) {
        this.request = request;
        this.delay = delay;
        this.stream = stream;
        this.observer = observer;
    }

    @Override
    public void run() {
        // Thread.sleep blocks the running thread for the whole delay. A delay of 0 subscribes at
        // once, and a negative delay throws IllegalArgumentException.
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        stream.subscribe(observer);
    }
}
