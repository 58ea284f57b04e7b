/*
 * Packages one count for a CountEventCallback as a Runnable. The target and code are fixed at
 * construction, so the call can be posted to a handler or executor and run later.
 */
package videodownloader.instagram.videosaver.utils;

import events.CountEventCallback;

/**
 * Calls target.onCountChanged(code). Every kind behaves the same.
 */
public final class IntCallbackTask implements Runnable {
    public final int kind;
    public final int code;
    public final CountEventCallback target;

    /**
     * The parameter order differs from the field order: the second argument is the code, and the
     * third is the kind.
     */
    public IntCallbackTask(CountEventCallback countEventCallback, int i, int i2) {
        this.kind = i2;
        this.target = countEventCallback;
        this.code = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.onCountChanged(this.code);
                return;
            default:
                this.target.onCountChanged(this.code);
                return;
        }
    }
}
