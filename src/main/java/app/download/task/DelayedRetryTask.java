package app.download.task;

import callback.ActivityCallback;
import executor.TaskExecutor;
import io.reactivex.rxjava3.core.Observable;

public final class DelayedRetryTask implements Runnable {

    public final CachingRepository owner;

    public final long delay;

    public final Observable source;

    public final ActivityCallback request;

    public DelayedRetryTask(CachingRepository repository, long j, Observable observable,
          ActivityCallback callback) {

        this.owner = repository;

        this.delay = j;

        this.source = observable;

        this.request = callback;

    }

    // Waits, then retries once the network is available or falls back to cached data
    @Override
    public final void run() {

        long j = this.delay;

        BaseRepository repository = this.owner;

        repository.getClass();

        try {

            // Blocks the executor thread for the whole delay. An interrupt ends the wait
            // early, and the work below is skipped.
            Thread.sleep(j);

        } catch (InterruptedException e) {

            e.printStackTrace();

            Thread.currentThread().interrupt();

            return;

        }

        boolean connected = com.bumptech.glide.e_2.l();

        ActivityCallback callback = this.request;

        if (connected) {

            // The cache is served first; NetworkReadyTask then subscribes the network request.
            TaskExecutor.instance.execute(new DispatchTask(9, repository, new NetworkLoadCallback(this.owner, this.source, callback, 1), callback));

        } else {

            // The fallback uses the same policy string that loadCacheAndNetwork passes.
            repository.handleUnavailable("SHOW_CACHE_AND_NETWORK_DATA", callback);

        }

    }

}
