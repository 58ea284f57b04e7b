package notice;

import android.view.View;

import loading.NotifyHolder;

/**
 * Posted to show the holder's error view with text and the clickable label (listener) under it.
 * kind only tells the creating call sites apart.
 */
public final class NotifyRunnable implements Runnable {
    public final NotifyHolder holder;
    public final String text;
    public final String label;
    public final View.OnClickListener listener;
    public final int kind;

    public NotifyRunnable(NotifyHolder holder, String text, String label, View.OnClickListener listener, int kind) {
        this.holder = holder;
        this.text = text;
        this.label = label;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.holder.rootView.showErrorState(this.text, this.label, this.listener);
    }
}
