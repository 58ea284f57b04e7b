/*
 * Builds the shared AdsManager once in a static initializer and hooks it to an analytics stream.
 * Events observed for id 901 as String are delivered on the io scheduler to a DisposableHandle
 * that pairs a MultiCallback built with the store and a MultiAdapter.
 */
package app.ads;

import app.adapter.MultiAdapter;
import analytics.AnalyticsReporter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import observer.DisposableHandle;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import app.ui.callbacks.MultiCallback;

public abstract class AdConfigHolder {
    public static final AdsManager configStore;

    static {
        AdsManager store = new AdsManager();
        CompositeDisposable disposables = new CompositeDisposable();
        MultiCallback callback = new MultiCallback(7, store);
        Observable observable = AnalyticsReporter.observe(901, String.class).observeOn(Schedulers.io());
        MultiAdapter adapter = new MultiAdapter(9);
        DisposableHandle disposable = new DisposableHandle(callback, adapter);
        observable.subscribe(disposable);
        disposables.add(disposable);
        // configStore is assigned only after the subscription exists, so any reader sees a store
        // already attached to the stream.
        configStore = store;
    }
}
