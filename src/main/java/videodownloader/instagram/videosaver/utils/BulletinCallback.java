/*
 * Reaches MainActivity through a weak reference to a BulletinHolder and that holder's
 * MainActivityCallbacks. The holder, its callbacks and the model are each null-checked. The
 * bulletin is dropped quietly if any of them is missing.
 */
package videodownloader.instagram.videosaver.utils;

import com.android.model.BulletinModel;

import java.lang.ref.WeakReference;

import app.listener2.MainActivityCallbacks;

import app.util.CommonHelper;

import app.request.ProgressListener;

import toast.ToastUtils;

import videodownloader.instagram.videosaver.MainActivity;

/**
 * Hands a fetched bulletin to MainActivity. Errors and the start are ignored.
 */
public final class BulletinCallback implements ProgressListener {
    /**
     * BulletinLoader sets this before the request starts, and onSuccess dereferences it without a
     * null check.
     */
    public WeakReference bulletinRef;

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object obj) {
        BulletinModel bulletinModel = (BulletinModel) obj;
        BulletinHolder bulletinHolder = (BulletinHolder) this.bulletinRef.get();
        if (bulletinHolder != null) {
            MainActivityCallbacks mainActivityCallbacks = bulletinHolder.bulletin;
            if (mainActivityCallbacks != null) {
                int i = MainActivity.DEFAULT_FLAG;
                MainActivity mainActivity = mainActivityCallbacks.activity;
                mainActivity.getClass();
                if (bulletinModel != null) {
                    try {
                        // checkBulletin runs only while CommonHelper reports the activity alive.
                        // Any exception it throws is shown as a toast with its message rather than
                        // propagated.
                        if (CommonHelper.isActivityAlive(mainActivity)) {
                            mainActivity.checkBulletin(bulletinModel);
                        }
                    } catch (Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                }
            }
        }
    }
}
