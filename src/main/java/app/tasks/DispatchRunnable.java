package app.tasks;

import app.ads.AdFreeTimer;

/**
 * The tick of an AdFreeTimer: runs its countdown once more, which reports the remaining time and
 * posts the next tick. kind only tells the creating call sites apart.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final AdFreeTimer timer;

    public DispatchRunnable(int kind, AdFreeTimer timer) {
        this.kind = kind;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.startCountdown(this.timer.listener);
    }
}
