/*
 * Starts a single bulletin fetch the first time this class is initialised. It links a
 * BulletinCallback to a new BulletinHolder and requests the bulletin with the key from
 * AppConfig.instance.getLanguage(). It marks the request as started and notifies its listener,
 * then submits the subscription to the shared worker. Callers set the holder's bulletin field to
 * receive the result; a result arriving while that field is null is dropped.
 */
package videodownloader.instagram.videosaver.utils;

import bulletin.BulletinRequest;
import bulletin.BulletinResponseObserver;

import com.android.model.BulletinModel;

import app.tls.AppConfig;

import executor.TaskExecutor;
import executor.WorkerHolder;

import java.lang.ref.WeakReference;

import app.request.ProgressListener;

import io.reactivex.rxjava3.core.Observable;

import task.SubscribeTask;

public abstract class BulletinLoader {
    /**
     * This static field keeps the holder strongly reachable, so BulletinCallback's weak reference
     * to it does not clear.
     */
    public static final BulletinHolder bulletinHolder;

    static {
        BulletinHolder holder = new BulletinHolder();
        BulletinCallback bulletinCallback = new BulletinCallback();
        bulletinCallback.bulletinRef = new WeakReference<>(holder);
        BulletinRequest request = new BulletinRequest(bulletinCallback, "https://api.example/bulletin/");
        String requestKey = AppConfig.instance.getLanguage();
        Observable<BulletinModel> stream = request.api.fetchBulletin(requestKey);
        BulletinResponseObserver observer = new BulletinResponseObserver(request);
        request.state = 1;
        ProgressListener listener = (ProgressListener) request.listener;
        if (listener instanceof ProgressListener) {
            ((ProgressListener) listener).onStart();
        }
        // touches the executor class before scheduling
        int threadCount = TaskExecutor.poolSize;
        WorkerHolder.worker.submit(new SubscribeTask(request, 0L, stream, observer));
        bulletinHolder = holder;
    }
}
