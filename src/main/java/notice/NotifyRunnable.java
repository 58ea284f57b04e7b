package notice;

import android.view.View;

import com.vallavik.core.common.view.status.RootFrameLayout;

import loading.NotifyHolder;

/**
 * Posted to add the second action (label, listener) to the status view that holder shows, once
 * that view exists; text replaces the description. kind only tells the creating call sites apart.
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
        RootFrameLayout root = this.holder.rootView;
        root.showStatus(root.currentStatus, this.text, null, this.label, this.listener);
    }
}
