/*
 * Runnable that stores a ProgressCallback, a code and a flag, and passes the code and flag to
 * onProgressChanged whenever it is run, so the call can be queued for later.
 */
package download;

import callback.ProgressCallback;

public final class DelayedCallTask implements Runnable {
    public final ProgressCallback target;
    public final boolean enabled;
    public final int code;

    public DelayedCallTask(ProgressCallback target, boolean enabled, int code) {
        this.target = target;
        this.enabled = enabled;
        this.code = code;
    }

    @Override 
    public final void run() {
        ProgressCallback target = this.target;
        boolean enabled = this.enabled;
        target.onProgressChanged(this.code, enabled);
    }
}
