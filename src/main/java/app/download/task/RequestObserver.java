/*
 * Observes one Rx request for a CachingRepository and routes each signal onward. onNext passes the
 * item to a JsonCacheTask on TaskExecutor and posts a DispatchTask. onError either resubscribes
 * once through the repository or posts a MainThreadTask error report. onComplete disposes the
 * subscription. Both type values run the same logic and differ only in the codes passed on: type 0
 * sends DispatchTask 1 and MainThreadTask 0, and type 1 sends 2 and 1. retryCount lives on the
 * owner, so it is shared by all observers of one repository.
 */
package app.download.task;

import com.vallavik.core.common.httprequest.JsonCacheTask;

import callback.ActivityCallback;
import io.reactivex.rxjava3.disposables.Disposable;
import executor.TaskExecutor;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import app.resources.AppResources;
import format.FormatUtils;

/**
 * Each instance serves one subscription, and a retry builds a new instance rather than reusing
 * this one.
 */
public final class RequestObserver implements Observer {

    public final BaseRepository owner;

    /**
     * Callback that results and errors go to. It is checked with upstream in
     * FormatUtils.isCancelled before anything is delivered.
     */
    public final ActivityCallback request;

    public final Observable source;

    /**
     * Carried unchanged into every resubscribe and into the error report's flag.
     */
    public final boolean retry;

    /**
     * 0 or 1, chosen from the repository's mode.
     */
    public final int type;

    /**
     * Written in onSubscribe and read by the other callbacks, which may run on another thread.
     * volatile makes that write visible to them.
     */
    public volatile Disposable upstream;

    public RequestObserver(BaseRepository repository, ActivityCallback activityCallback, boolean z,
          Observable observable, int type) {

        this.type = type;

        this.owner = repository;

        this.request = activityCallback;

        this.retry = z;

        this.source = observable;

    }

    @Override
    public final void onSubscribe(Disposable disposable) {

        switch (this.type) {

            case 0:

                this.upstream = disposable;

                return;

            default:

                this.upstream = disposable;

                return;

        }

    }

    @Override
    public final void onComplete() {

        switch (this.type) {

            case 0:

                // Disposing on completion releases the subscription. A null upstream is skipped.
                Disposable disposable = this.upstream;

                if (disposable != null) {

                    disposable.dispose();

                }

                return;

            default:

                Disposable disposable2 = this.upstream;

                if (disposable2 != null) {

                    disposable2.dispose();

                }

                return;

        }

    }

    @Override
    public final void onError(Throwable th) {

        switch (this.type) {

            case 0:

                // Nothing is retried or reported when FormatUtils.isCancelled holds for this
                // subscription and callback.
                if (!FormatUtils.isCancelled(this.upstream, this.request)) {

                    // When e_2.q holds for the error, retrying is skipped and the error is
                    // reported at once.
                    if (!com.bumptech.glide.e_2.q(th)) {

                        CachingRepository cachingRepository = (CachingRepository) this.owner;

                        int i = cachingRepository.retryCount;

                        // Resubscribe up to two more times before reporting the error
                        if (i < 2) {

                            // Trace from a fresh load: retryCount goes from 1 to 2 and the source
                            // is resubscribed. The next failure finds 2, resets it to 1 and
                            // reports, so each load gets one resubscribe.
                            cachingRepository.retryCount = i + 1;

                            // The same Observable is subscribed again with a new RequestObserver,
                            // so the retry re-runs whatever the Observable does on subscription.
                            cachingRepository.subscribeWithRetry(this.source, this.retry, this.request);

                            return;

                        }

                        // Reset before reporting, so the next load starts counting from 1.
                        cachingRepository.retryCount = 1;

                    }

                    // The report runs later through ResourceHolder as MainThreadTask type 0, which
                    // calls notifyError.
                    AppResources.ResourceHolder.post(new MainThreadTask(this, this.retry, this.request, th, 0));

                }

                return;

            default:

                if (!FormatUtils.isCancelled(this.upstream, this.request)) {

                    if (!com.bumptech.glide.e_2.q(th)) {

                        CachingRepository cachingRepository2 = (CachingRepository) this.owner;

                        int i2 = cachingRepository2.retryCount;

                        if (i2 < 2) {

                            cachingRepository2.retryCount = i2 + 1;

                            cachingRepository2.subscribeWithRetry(this.source, this.retry, this.request);

                            return;

                        }

                        cachingRepository2.retryCount = 1;

                    }

                    // Same path as type 0, but reported as MainThreadTask type 1.
                    AppResources.ResourceHolder.post(new MainThreadTask(this, this.retry, this.request, th, 1));

                }

                return;

        }

    }

    @Override
    public final void onNext(Object obj) {

        switch (this.type) {

            case 0:

                if (!FormatUtils.isCancelled(this.upstream, this.request)) {

                    ActivityCallback activityCallback = this.request;

                    int i = TaskExecutor.poolSize;

                    // The same obj goes to a JsonCacheTask on the executor and to a posted
                    // DispatchTask. This observer waits for neither.
                    TaskExecutor.instance.execute(new JsonCacheTask(obj, activityCallback));

                    AppResources.ResourceHolder.post(new DispatchTask(1, this, obj, this.request));

                }

                return;

            default:

                if (!FormatUtils.isCancelled(this.upstream, this.request)) {

                    ActivityCallback activityCallback2 = this.request;

                    int i2 = TaskExecutor.poolSize;

                    TaskExecutor.instance.execute(new JsonCacheTask(obj, activityCallback2));

                    // Identical to type 0, except that the DispatchTask gets code 2.
                    AppResources.ResourceHolder.post(new DispatchTask(2, this, obj, this.request));

                }

                return;

        }

    }

}
