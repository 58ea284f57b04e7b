package app.ads;

import app.account.AccountHolder;
import app.adapter.MultiAdapter;
import app.analytics.AnalyticsReporter;
import app.disposables.CompositeDisposable;
import app.observers.DisposableHandle;
import app.schedulers.SchedulerProvider;
import app.streams.Observable;
import app.ui.callbacks.MultiCallback;

/**
 * Creates the config store and subscribes it to event 901 when this class is first loaded.
 */
public abstract class AdConfigHolder {
    public static final AdConfigStore configStore;

    static {
        AdConfigStore store = new AdConfigStore();
        CompositeDisposable disposables = new CompositeDisposable(1);
        MultiCallback callback = new MultiCallback(7, store);
        AccountHolder.account.getClass();
        // Event handling is moved to the io scheduler, off the emitting thread.
        Observable observable = AnalyticsReporter.observeEvent(901, String.class).observeOn(SchedulerProvider.io());
        MultiAdapter adapter = new MultiAdapter(9);
        DisposableHandle disposable = new DisposableHandle(callback, adapter);
        observable.subscribe(disposable);
        disposables.add(disposable);
        configStore = store;
    }
}
