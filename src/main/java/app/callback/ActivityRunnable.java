package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.CountDownLatch;

import analytics.AnalyticsReporter;
import app.request.RequestCallback;
import app.util.CommonHelper;
import listeners.FailureListener;
import tasks.CancelListener;
import tasks.OnSuccessListener;
import videodownloader.instagram.videosaver.LoginIncognitoActivity;

import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;

/**
 * Holds a screen for one of its callbacks; kind picks which. Kind 20 reloads History_PhotoFragment
 * from its first page on a pull to refresh. Kind 11 only carries ShowActivity for
 * PagerLayoutManager, which reads target itself. Kind 10 hears of a page source that logged a user
 * in on LoginIncognitoActivity: no later source is taken, the user is reported as event 400 and
 * the screen closes; a page without a login leaves it as it is. Kind 8 is the waiter of
 * AppUtils' task awaits: latch opens when the task succeeds, fails or is cancelled.
 */
public final class ActivityRunnable implements SwipeRefreshLayout.OnRefreshListener, RequestCallback,
        OnSuccessListener, FailureListener, CancelListener {
    public final int kind;
    public final Object target;
    public Object latch;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityRunnable(int kind) {
        this(kind, null);
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onRefresh() {
        if (this.kind == 20) {
            History_PhotoFragment fragment = (History_PhotoFragment) this.target;
            fragment.resetList();
            fragment.loadData();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.kind == 8) {
            ((CountDownLatch) this.latch).countDown();
        } else if (this.kind == 10) {
            LoginIncognitoActivity activity = (LoginIncognitoActivity) this.target;
            activity.sourceCaptured = true;
            AnalyticsReporter.report(400, result);
            if (CommonHelper.isActivityAlive(activity)) {
                activity.finish();
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.latch).countDown();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.latch).countDown();
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onFinish() {
    }
}
