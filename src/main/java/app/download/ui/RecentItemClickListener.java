/*
 * Routes taps from RecentItemAdapter rows by a code given at construction. Codes 0 and 2 forward
 * the tapped view to the adapter's view-more listener for models or for users. Code 1, code 3 and
 * any other code pass the host activity to c_2.u.
 */
package app.download.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.util.CommonHelper;

public final class RecentItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecentItemAdapter owner;

    public RecentItemClickListener(RecentItemAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                RecentItemAdapter owner = this.owner;
                // The listener is read at tap time rather than captured at bind time, so one set
                // later still receives the tap; a null listener or view means no action.
                View.OnClickListener viewModelListener = owner.viewMoreModelListener;
                if (viewModelListener != null && v != null) {
                    viewModelListener.onClick(v);
                }
                return;
            }
            case 1: {
                FragmentActivity host = this.owner.host;
                // Only code 1 checks that the host is still alive before the call.
                if (CommonHelper.isActivityAlive(host)) {
                    com.bumptech.glide.c_2.u(host);
                }
                return;
            }
            case 2: {
                RecentItemAdapter owner = this.owner;
                View.OnClickListener viewUserListener = owner.viewMoreUserListener;
                if (viewUserListener != null && v != null) {
                    viewUserListener.onClick(v);
                }
                return;
            }
            case 3: // default case
            default:
                FragmentActivity activity = this.owner.host;
                com.bumptech.glide.c_2.u(activity);
        }
    }
}
