/*
 * Runs one of several actions picked by an integer kind, using a single boolean flag and an
 * untyped target. Kind 0 re-downloads a list of models one by one with a pause between each. It
 * then schedules StartupTask kind 1 to clear the pending model map. Kind 1 turns a failed request
 * into a toast or an error callback, and the other kinds forward the flag to a media helper or a
 * BooleanConsumer.
 */
package app.dialog;

import cache.CacheRequest;

import media3.internal.AudioRendererEventListener;
import media3.internal.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.android.model.DownloadModel;

import java.util.ArrayList;

import callback.ActivityCallback;
import callback.BooleanConsumer;

import download.ConfigHolder;

import errors.CodedException;
import errors.RequestFailedException;

import app.resources.AppResources;

import toast.ToastUtils;

/**
 * A Runnable whose flag means something different for each kind. Kinds above 4 expect a
 * BooleanConsumer target.
 */
public final class BatchTask implements Runnable {
    public final boolean flag;
    public final Object target;
    public final int kind;

    /**
     * Kind must match the target's type: a list of DownloadModel for 0, an ActivityCallback for 1,
     * and the media helper types for 2 to 4.
     */
    public BatchTask(Object target, boolean param, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = param;
    }

    // Always runs case 1.
    public BatchTask(boolean param, ActivityCallback callback) {
        kind = 1;
        this.flag = param;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                for (DownloadModel model : (ArrayList<DownloadModel>) this.target) {
                    // Each model is first passed through com.bumptech.glide.d_2.g, and its result
                    // is what gets downloaded.
                    model = (DownloadModel) com.bumptech.glide.d_2.g(model);
                    try {
                        // The finish mark is cleared before download, and the flag is passed
                        // through as the download's last argument.
                        model.setDownloadFinish(false);
                        ConfigHolder.instance.download(model, true, this.flag);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Sleeps 1200 to 1599 ms between models; any exception here is only
                        // logged.
                        Thread.sleep(Math.abs((int) (Math.random() * 400)) + 1200);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Five seconds after the loop, StartupTask kind 1 clears pending models and
                // refreshes the running state.
                AppResources.ResourceHolder.postDelayed(new StartupTask(1), 5000L);
                break;

            case 1:
                // When the flag is true, only a toast is shown and the callback is never called.
                if(this.flag) {
                    ToastUtils.show(new RequestFailedException().getMessage());
                }
                else {
                    ActivityCallback download = (ActivityCallback) this.target;
                    CacheRequest cacheEntry = download.buildRequest();
                    if (cacheEntry != null) {
                        // A request whose tag kotlin.reflect.f.i accepts gets a
                        // RequestFailedException; any other tag gets code 520.
                        if (kotlin.reflect.f.i((String) cacheEntry.tag)) {
                            RequestFailedException v = new RequestFailedException();
                            download.onError(v);
                        }
                        else {
                            download.onError(new CodedException(520, com.bumptech.glide.d_2.c()));
                        }
                    }
                    else {
                        RequestFailedException v_1 = new RequestFailedException();
                        download.onError(v_1);
                    }
                }
                break;

            case 2:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, flag);
                break;

            case 3:
                DownloadHelper.d((DownloadHelper) this.target, flag);
                break;

            case 4:
                PreCacheHelper.c((PreCacheHelper) this.target, flag);
                break;

            default:
                ((BooleanConsumer) this.target).accept(flag);
                break;
        }
    }
}
