/*
 * A Runnable whose kind selects one of seventeen numbered actions or a default, over three untyped
 * slots: target, argument and argument2, each cast to the types that action expects. Kind 9 is the
 * cache step of the repository flow. It serves a stored JSON response through the
 * ActivityCallback, then posts a boolean outcome to the BooleanConsumer in argument.
 * DelayedLoadTask supplies that consumer as a CacheLoadCallback or a NetworkLoadCallback. The
 * other kinds forward callbacks, media events, share requests, login results and download starts.
 */
package app.download.task;

import android.content.Intent;
import android.view.View;

import androidx.emoji2.text.n_2;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.HttpJsonCacheModel;
import com.android.model.LoginUserModel;
import com.google.common.util.concurrent.B_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.f0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.litepal.LitePal;

import app.download.ui.DownloadActionListener;
import app.ads.SelectDownloadStateHolder;
import app.instagram.events.TaggedCallback;
import app.listener.ActivityRegistry;
import app.util.CommonHelper;
import download.DownloadManager2;
import download.DownloadManagerHolder;
import callback.ActivityCallback;
import cache.CacheRequest;
import app.log.LogTag;
import format.FormatUtils;
import androidx.emoji2.text.EmojiCompat;
import app.resources.AppResources;
import login.LoginResultListener;
import loading.NotifyHolder;
import androidx.fragment.app.FragmentActivity;
import callback.BooleanConsumer;
import app.callback.ResultCallback;
import emoji.EmojiInitializer;
import com.vallavik.core.common.httprequest.FlaggedCallbackNotifier;
import com.vallavik.core.common.httprequest.GsonHolder;
import com.vallavik.core.common.httprequest.JsonCacheTask;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SettingsHolder;


import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 16 takes the default branch.
     */
    public final int kind;
    /**
     * Untyped slots whose types depend on kind; a mismatch surfaces as ClassCastException when run
     * casts them.
     */
    public final Object target;
    public final Object argument;
    public final Object argument2;

    public DispatchTask(int kind, Object target, Object argument, Object argument2) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.argument2 = argument2;
    }

    @Override
    public final void run() {
        // Serves as the outcome flag for kind 9 and as the login result for kind 14. It starts
        // false, so a failed or skipped step reports false.
        boolean success = false;
        switch (this.kind) {
        case 0:
            // Kinds 0 to 2 are identical. handled is set before onSuccess, and an exception thrown
            // by onSuccess goes to onError of the same callback, with handled already true.
            ActivityCallback activityCallback = (ActivityCallback) this.argument2;
            try {
                activityCallback.handled = true;
                activityCallback.onSuccess(this.argument, false);
                return;
            } catch (Exception e) {
                activityCallback.onError(e);
                return;
            }
        case 1:
            ActivityCallback activityCallback2 = (ActivityCallback) this.argument2;
            try {
                activityCallback2.handled = true;
                activityCallback2.onSuccess(this.argument, false);
                return;
            } catch (Exception e2) {
                activityCallback2.onError(e2);
                return;
            }
        case 2:
            ActivityCallback activityCallback3 = (ActivityCallback) this.argument2;
            try {
                activityCallback3.handled = true;
                activityCallback3.onSuccess(this.argument, false);
                return;
            } catch (Exception e3) {
                activityCallback3.onError(e3);
                return;
            }
        case 3:
            EmojiInitializer emojiInitializer = (EmojiInitializer) target;
            EmojiCompat.MetadataRepoLoaderCallback toastUtils = (EmojiCompat.MetadataRepoLoaderCallback) argument;
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) argument2;
            try {
                // A null result from create is turned into a RuntimeException, which lands in the
                // catch below along with any other failure.
                androidx.emoji2.text.f config = androidx.emoji2.text.f.create(emojiInitializer.context);
                if (config != null) {
                    n_2 metadataLoader = (n_2) ((androidx.emoji2.text.h_2) config.b);
                    // The executor is assigned to the loader's field f while its lock object d is
                    // held, before the load call on the following step.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor;
                    }
                    ((androidx.emoji2.text.h_2) config.b).a(new androidx.emoji2.text.j_2(toastUtils, threadPoolExecutor));
                    return;
                }
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            } catch (Throwable throwable) {
                // On any failure the loader callback is told and the executor is shut down; on
                // success the executor is left running.
                toastUtils.onFailed(throwable);
                threadPoolExecutor.shutdown();
                return;
            }
        case 4:
            // Kinds 4 and 5 only forward their slots to static methods of f0_2.
            f0_2.c((ListenableFuture) target, (f0_2) argument, (B_2) argument2);
            return;
        case 5:
            f0_2.a((f0_2) target, (Runnable) argument2, argument);
            return;
        case 6:
            ((AudioRendererEventListener.EventDispatcher) target).inputFormatChanged((Format) argument, (DecoderReuseEvaluation) argument2);
            return;
        case 7:
            ((DrmSessionEventListener) argument).onDrmSessionManagerError(((DrmSessionEventListener.EventDispatcher) target).windowIndex, ((DrmSessionEventListener.EventDispatcher) target).mediaPeriodId, (Exception) argument2);
            return;
        case 8:
            ((BasePreloadManager) target).remove((MediaSource) argument2);
            return;
        case 9:
            BaseRepository baseRepository = (BaseRepository) target;
            ActivityCallback cacheCallback = (ActivityCallback) argument2;

            // Serve a cached JSON response, then report whether the cache was used.
            try {
                CacheRequest cacheRequest = cacheCallback.buildRequest();
                // The cache is read only when cacheRequest exists, f.i holds for its tag and f.i
                // does not hold for its key; otherwise success stays false.
                if (cacheRequest != null && kotlin.reflect.f.i((String) cacheRequest.tag) && !kotlin.reflect.f.i((String) cacheRequest.key)) {
                    // LitePal lookup of the first stored row whose key column equals the request
                    // key.
                    HttpJsonCacheModel httpJsonCache = LitePal.where("key=?", (String) cacheRequest.key).findFirst(HttpJsonCacheModel.class);
                    String json;
                    if (httpJsonCache != null && !kotlin.reflect.f.i(json = httpJsonCache.getJson())) {
                        // The stored JSON is parsed into cacheRequest.type. A null result counts
                        // as a miss, and a parse exception reaches the catch and also yields
                        // false.
                        Object parsed = GsonHolder.gsonHolder.fromJson2(json, (Class) cacheRequest.type);
                        if (parsed != null) {
                            // state is set to 3 only when a parsed value is about to be delivered.
                            baseRepository.state = 3;
                            long delay = cacheRequest.delay;
                            JsonCacheTask jsonCacheTask = new JsonCacheTask(cacheCallback, parsed);
                            // A delay of 0 or less posts the JsonCacheTask at once. A positive
                            // delay goes to postDelayed, so the outcome notifier posted below is
                            // not held back by it.
                            if (delay <= 0) {
                                AppResources.ResourceHolder.post(jsonCacheTask);
                            } else {
                                AppResources.ResourceHolder.postDelayed(jsonCacheTask, delay);
                            }
                            success = true;
                        }
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
                success = false;
            }
            // Posted on every path through the try, whether hit, miss or exception, so the
            // BooleanConsumer in argument gets one outcome per run.
            AppResources.ResourceHolder.post(new FlaggedCallbackNotifier((BooleanConsumer) this.argument, success, 0));
            return;
        case 10:
            UserProfileActivity activity = (UserProfileActivity) target;
            ArrayList mediaModels = (ArrayList) argument;
            ArrayList arrayList = (ArrayList) argument2;
            LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
            TaggedCallback taggedCallback = new TaggedCallback(activity, arrayList, 26);
            // Skips the selection ad when fewer than 2 media are given, the activity is destroyed
            // or SettingsHolder.settings.enabled is set; e.g. 1 item goes straight to
            // prepareMediaList.
            boolean finishCheckProcess = (mediaModels.size() < 2 || activity.isDestroyed() || SettingsHolder.settings.enabled) ? true : false;
            if (finishCheckProcess) {
                DownloadManagerHolder.instance.prepareMediaList(mediaModels);
                return;
            }
            // Otherwise the ad is shown with an action that wraps the media list and a
            // TaggedCallback built over arrayList with 26.
            DownloadActionListener action = new DownloadActionListener(taggedCallback, mediaModels, 6);
            SelectDownloadStateHolder.selectDownloadState.showSelectDownloadAd(activity, action);
            return;
        case 11:
            NotifyHolder notifyHolder = (NotifyHolder) target;
            String text = AppResources.ResourceHolder.getString(R.string.get_content);
            View.OnClickListener listener = (View.OnClickListener) argument2;
            // The error state gets the message from argument, the get_content string and the click
            // listener from argument2.
            notifyHolder.rootView.showErrorState((String) argument, text, listener);
            return;
        case 12:
            retrofit2.Call call = (retrofit2.Call) target;
            // When isCanceled holds, the response in argument2 is dropped and onFailure receives
            // an IOException "Canceled" instead.
            boolean isCanceled = call.isCanceled();
            retrofit2.Callback responseCallback = (retrofit2.Callback) argument;
            if (isCanceled) {
                responseCallback.onFailure(call, new IOException("Canceled"));
            } else {
                responseCallback.onResponse(call, (retrofit2.Response) argument2);
            }
            return;
        case 13:
            retrofit2.Call call2 = (retrofit2.Call) target;
            ((retrofit2.Callback) argument).onFailure(call2, (Throwable) argument2);
            return;
        case 14:
            LoginUserModel loginUser = (LoginUserModel) argument2;
            if (loginUser != null) {
                // The login counts as successful only when the headers built from the user carry a
                // session cookie. A null user is still reported, with false.
                success = LoginSessionManager.hasSessionCookie(LoginSessionManager.buildHeaders(loginUser));
            }
            ((LoginResultListener) argument).onLoginResult(loginUser, success);
            return;
        case 15:
            FragmentActivity hostActivity = (FragmentActivity) target;
            try {
                if (!CommonHelper.isActivityAlive(hostActivity)) {
                    return;
                }
                ArrayList arrayList3 = (ArrayList) argument2;
                List<DownloadModel> downloadModels = (ArrayList) argument;
                // With no URIs but at least one model, the URLs of the non-null models go to
                // c_2.J; e.g. models [a, null, b] give two URLs.
                if (downloadModels != null && arrayList3.size() == 0 && downloadModels.size() > 0) {
                    ArrayList<String> arrayList4 = new ArrayList<>();
                    if (downloadModels.size() > 0) {
                        for (DownloadModel downloadModel : downloadModels) {
                            if (downloadModel != null) {
                                arrayList4.add(downloadModel.getUrl());
                            }
                        }
                        com.bumptech.glide.c_2.J(hostActivity, arrayList4);
                        return;
                    }
                    return;
                }
                // Given URIs, they are shared together through a chooser. Flag 1 is
                // FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read them.
                if (arrayList3.size() > 0) {
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList3);
                    intent.addFlags(1);
                    CommonHelper.startActivitySafelyOrLog(hostActivity, Intent.createChooser(intent, AppResources.ResourceHolder.getString(R.string.share_to)));
                    return;
                }
                return;
            } catch (Exception e5) {
                e5.printStackTrace();
                return;
            }

        case 16: {
            DownloadObjectModel downloadObjectModel = (DownloadObjectModel) argument;
            DownloadModel downloadModel2 = (DownloadModel) argument2;
            DownloadManager2 downloadManager2 = (DownloadManager2) target;
            try {
                final String[] strArr = new String[2];
                strArr[0] = "downloadObjectId=?";
                strArr[1] = downloadObjectModel.getDownloadObjectId();
                // Saves the object row matching its downloadObjectId, or inserts it, before the
                // download starts. If saving throws, the download is not started.
                downloadObjectModel.saveOrUpdate(strArr);
                downloadManager2.startDownload(downloadModel2);
                return;
            } catch (Exception e6) {
                e6.printStackTrace();
                return;
            }
        }
        default:
            // Any other kind sets the download location, passing the callback from argument2 and
            // the path from argument.
            ActivityRegistry activityRegistry = (ActivityRegistry) target;
            String path = (String) argument;
            activityRegistry.setDownloadLocation((ResultCallback) argument2, path);
            return;
        }
    }

    // Same as the main constructor, with the last two arguments stored the other way round.
    public DispatchTask(int kind, Object target, Object first, Object second, boolean swapped) {
        this.kind = kind;
        this.target = target;
        this.argument2 = first;
        this.argument = second;
    }
}
