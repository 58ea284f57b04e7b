package bulletin;

import app.request.ProgressListener;
import app.resources.AppResources;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hands the bulletin server's answer to the request's listener on the main thread; a failure
 * reaches it as code 999 with the error's message.
 */
public final class BulletinResponseObserver implements Observer<Object> {
    public final BulletinRequest request;

    public BulletinResponseObserver(BulletinRequest request) {
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        request.state = 2;
        AppResources.ResourceHolder.post(() -> ((ProgressListener) request.listener).onSuccess(value));
    }

    @Override
    public void onError(Throwable error) {
        request.state = 3;
        AppResources.ResourceHolder.post(() -> ((ProgressListener) request.listener).onError(999, String.valueOf(error.getMessage())));
    }

    @Override
    public void onComplete() {
    }
}
