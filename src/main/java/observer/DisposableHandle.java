package observer;

import app.util.filter.Callback;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Subscription that hands each value to onNext and a failure to onError. After dispose, an error
 * or the end of the stream, nothing more is delivered. A value whose callback throws ends the
 * subscription and goes to onError.
 */
public final class DisposableHandle implements Observer<Object>, Disposable {
    public final Callback onNext;
    public final Callback onError;
    public volatile Disposable upstream;
    public volatile boolean disposed;

    public DisposableHandle(Callback onNext, Callback onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (this.disposed || this.upstream != null) {
            d.dispose();
            return;
        }
        this.upstream = d;
    }

    @Override
    public void onNext(Object value) {
        if (this.disposed) {
            return;
        }
        try {
            this.onNext.accept(value);
        } catch (Throwable t) {
            dispose();
            this.onError.accept(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.disposed) {
            return;
        }
        dispose();
        this.onError.accept(t);
    }

    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void dispose() {
        this.disposed = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
