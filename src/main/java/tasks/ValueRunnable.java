package tasks;

import app.base.BaseDownloadActivity;

/**
 * Posted to hand a shared link to the screen's download flow once the screen is set up. kind only
 * tells the creating call sites apart.
 */
public final class ValueRunnable implements Runnable {
    public final BaseDownloadActivity activity;
    public final String value;
    public final int kind;

    public ValueRunnable(BaseDownloadActivity activity, String value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.activity.downloadAfterPermission(this.value);
    }
}
