package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;

/**
 * Holds a screen for one of its callbacks; kind picks which. Kind 20 reloads History_PhotoFragment
 * from its first page on a pull to refresh. Kind 11 only carries ShowActivity for
 * PagerLayoutManager, which reads target itself.
 */
public final class ActivityRunnable implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        if (this.kind == 20) {
            History_PhotoFragment fragment = (History_PhotoFragment) this.target;
            fragment.resetList();
            fragment.loadData();
        }
    }
}
