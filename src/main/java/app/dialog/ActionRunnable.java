/*
 * Runs one of many small deferred actions chosen by an integer kind, with an untyped target and
 * payload cast back to the types that case expects. Kind 0 works through a list of links one by
 * one, sorts each by its first path segment and hands it to a DownloadDispatcher, pausing between
 * items. It then schedules StartupTask kind 0 to clear pending URLs. Kind 28 loads a user record
 * and re-posts itself as kind 29, which falls to the default branch and fills an activity header.
 * The remaining kinds forward to callbacks, futures, providers or player helpers.
 */
package app.dialog;

import app.search.SuggestRequestBuilder;

import futures.FutureResult;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.StrictMode;

import androidx.activity.d_2;
import androidx.activity.l_2;
import androidx.activity.v_2;
import media3.internal.SimpleBasePlayer;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import media3.internal.MediaMetricsListener;
import media3.internal.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import media3.internal.DefaultAudioSink;
import media3.internal.SphericalGLSurfaceView;
import media3.internal.PlayerView;

import components.DeferredProvider;
import components.ProviderSet;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.SearchSuggestModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.E_2;
import com.google.common.util.concurrent.ListenableFuture;

import store.FlagStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.listener2.ArgsHolder;
import app.listener2.DeleteProgressCallback;

import org.litepal.LitePal;

import app.download.ui.DeleteTaskCallback;

import app.base.UrlDownloadAction;
import app.base.BaseDownloadActivity;

import app.task.DownloadDispatcher;
import app.download.tasks.DownloadController;

import inject.ProviderHandler;
import inject.ValueProvider;

import app.resources.AppResources;

import threads.ResultFuture;
import threads.ThreadSettings;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.SettingsHolder;

public final class ActionRunnable implements Runnable {
    /**
     * Receiver of the action; its real type is fixed by kind and recovered by a cast in run.
     */
    public final Object target;
    public final Object payload;
    /**
     * Selects the branch in run; values 0 to 28 have their own case and any other value, such as
     * 29, takes the default branch.
     */
    public final int kind;

    // Always runs case 21.
    public ActionRunnable(E_2 future, int stubCount, ListenableFuture delegate) {
        this.kind = 21;
        this.target = future;
        this.payload = delegate;
    }

    /**
     * Callers must store a target and payload whose types match the casts of the chosen kind, or
     * run throws ClassCastException.
     */
    public ActionRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadDispatcher obj0 = (DownloadDispatcher)this.target;
                ArrayList<String> paramArray = (ArrayList<String>)this.payload;
                obj0.getClass();

                int type;
                // Links are handled strictly in list order, and the whole list is walked on
                // whichever thread runs this action.
                for (final String paramstr : paramArray) {
                    // Checked before each link, so setting the stopped flag ends the batch at the
                    // next item without interrupting one already started.
                    if (SettingsHolder.settings.stopped) {
                        break;
                    }

                    try {
                        // Only the first path segment picks the handler; a link whose parse yields
                        // no segments is skipped.
                        List<String> uriPathSegments = Uri.parse(paramstr).getPathSegments();
                        if (uriPathSegments != null && uriPathSegments.size() > 0) {
                            String typeStr = uriPathSegments.get(0);
                            // The first segment is examined only when kotlin.reflect.f.i returns
                            // false for it.
                            if (!kotlin.reflect.f.i(typeStr)) {
                                switch (typeStr) {
                                    case "stories":
                                        // A stories link with a single segment makes get(1) throw
                                        // IndexOutOfBoundsException, which the catch below
                                        // absorbs, skipping that link.
                                        final String paramType = uriPathSegments.get(1);
                                        // Example: a path beginning /stories/highlights/ gives
                                        // type 2, while /stories/someone/ gives type 1.
                                        type = (!kotlin.reflect.f.i(paramType) && paramType.equals("highlights")) ? 2 : 1;
                                        break;
                                    case "s":
                                        type = 2;
                                        break;
                                    case "reel":
                                    case "p":
                                    case "tv":
                                        type = 0;
                                        break;
                                    default:
                                        type = -1;
                                        break;
                                }

                                // Types 0 and -1 both reach handleReelLink, so an unknown first
                                // segment is still sent to the reel handler.
                                switch(type) {
                                    case 1:
                                        obj0.handleTvLink(false, true, false, paramstr);
                                        break;
                                    case 2:
                                        obj0.handleStoryLink(false, true, false, paramstr);
                                        break;
                                    default:
                                        obj0.handleReelLink(false, true, false, paramstr);
                                        break;
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        // A failure on one link is only logged, so the loop moves on to the next
                        // link.
                        e.printStackTrace();
                    }

                    try {
                        // Waits 1200 to 1599 ms, because the cast value ranges from 0 to 399; an
                        // interrupt is logged and the loop still continues.
                        Thread.sleep(Math.abs((int)(Math.random() * 400))+1200);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Five seconds after the batch ends, StartupTask kind 0 clears the pending URL map
                // and refreshes the running state.
                AppResources.ResourceHolder.postDelayed(new StartupTask(0), 5000L);
                break;
            case 1:
                ((DeleteProgressCallback)((DownloadController)this.target).callback).onSuccess((DownloadModel)this.payload);
                break;
            case 2:
                DownloadObjectModel model = (DownloadObjectModel)this.payload;
                ((DeleteTaskCallback)((DownloadController)this.target).callback).onSuccess(model);
                break;
            case 3:
                v_2 backevent = (v_2)this.payload;
                l_2 obj2 = (l_2)this.target;
                d_2 obj3 = new d_2(backevent, obj2);
                obj2.s.a(obj3);
                break;
            case 4:
                // Kinds 4 to 14 each pass target and payload to one static method of the named
                // media class.
                SimpleBasePlayer.p((SimpleBasePlayer)this.target, (ListenableFuture)this.payload);
                break;
            case 5:
                AudioManagerCompat.a((Context)this.target, (ConditionVariable)this.payload);
                break;
            case 6:
                MediaMetricsListener.d((MediaMetricsListener)this.target, (TrackChangeEvent)this.payload);
                break;
            case 7:
                MediaMetricsListener.c((MediaMetricsListener)this.target, (NetworkEvent)this.payload);
                break;
            case 8:
                MediaMetricsListener.a((MediaMetricsListener)this.target, (PlaybackErrorEvent)this.payload);
                break;
            case 9:
                MediaMetricsListener.b((MediaMetricsListener)this.target, (PlaybackMetrics)this.payload);
                break;
            case 10:
                MediaMetricsListener.e((MediaMetricsListener)this.target, (PlaybackStateEvent)this.payload);
                break;
            case 11:
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher)this.target, (String)this.payload);
                break;
            case 12:
                DefaultAudioSink.a((AudioSink.Listener)this.target, (AudioSink.AudioTrackConfig)this.payload);
                break;
            case 13:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView)this.target, (SurfaceTexture)this.payload);
                break;
            case 14:
                PlayerView.a((PlayerView)this.target, (Bitmap)this.payload);
                break;
            case 15: {
                SearchSuggestModel model1 = (SearchSuggestModel)this.payload;
                SuggestRequestBuilder obj5 = (SuggestRequestBuilder)this.target;
                ((ArgsHolder)obj5.listener).onSuggestLoaded(model1);
                break;
            }
            case 16: {
                SuggestRequestBuilder obj6 = (SuggestRequestBuilder)this.target;
                obj6.getClass();
                String obj7 = ((Exception)this.payload).getMessage();
                ((ArgsHolder)obj6.listener).onError(333, obj7);
                break;
            }
            case 17: {
                DownloadDispatcher ref = (DownloadDispatcher) this.target;
                String err = ((IOException) this.payload).getMessage();
                ((ArgsHolder) ((SuggestRequestBuilder) ref.target).listener).onError(333, err);
                break;
            }
            case 18:
                int stubcode = JobInfoSchedulerService.s;
                ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.payload, false);
                break;
            case 19:
                ValueProvider obj12 = (ValueProvider)this.payload;
                DeferredProvider obj13 = (DeferredProvider)this.target;
                // This check happens before taking the lock, so provide may succeed only once per
                // DeferredProvider while its delegate is still EMPTY.
                if(obj13.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                ProviderHandler alistener;
                // The handler is swapped out and the delegate stored together under the provider's
                // monitor.
                synchronized(obj13) {
                    alistener = obj13.handler;
                    obj13.handler = null;
                    obj13.delegate = obj12;
                }

                // The saved handler is called after the synchronized block, so it runs without
                // holding the provider's monitor.
                alistener.handle(obj12);
                break;
            case 20: {
                ValueProvider obj14 = (ValueProvider)this.payload;
                ProviderSet obj15 = (ProviderSet)this.target;
                synchronized(obj15) {
                    // While values is null, the provider is queued unresolved; once values exists,
                    // the provider's value is fetched at once and stored.
                    if(obj15.values == null) {
                        obj15.providers.add(obj14);
                    }
                    else {
                        obj15.values.add(obj14.get());
                    }
                }

                break;
            }
            case 21:
                ListenableFuture obj = (ListenableFuture)this.payload;
                ((E_2)this.target).m(obj);
                break;
            case 22:
                ((E_2)this.target).j((FutureResult)this.payload);
                break;
            case 23:
                final ThreadSettings adapter = (ThreadSettings) this.target;
                Runnable dispatcher2 = (Runnable) this.payload;

                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs, so they hold for its whole run.
                android.os.Process.setThreadPriority(adapter.priority);
                if (adapter.threadPolicy != null) {
                    StrictMode.setThreadPolicy(adapter.threadPolicy);
                }

                dispatcher2.run();
                break;
            case 24:
                final Callable dispatcher = (Callable) this.target;
                DownloadDispatcher ref3 = (DownloadDispatcher) this.payload;
                ResultFuture future = (ResultFuture) ref3.target;

                // Exactly one of set or setException completes the future, according to whether
                // the callable returned or threw.
                try {
                    final Object result = dispatcher.call();
                    future.set(result);
                } catch (Exception e) {
                    future.setException(e);
                }

                break;
            case 25:
                Runnable command = (Runnable) this.payload;
                executor.SerialExecutor adapter3 = (executor.SerialExecutor) this.target;
                adapter3.getClass();

                try {
                    command.run();
                } finally {
                    // Runs in finally, so the serial executor moves to its next command even when
                    // this one throws.
                    adapter3.scheduleNext();
                }
                break;
            case 26:
                final FlagStore dispatcher3 = (FlagStore) this.target;
                String element =  (String) this.payload;
                // Stores false under the payload string as the key.
                dispatcher3.put(element, false);
                break;
            case 27:
                BaseDownloadActivity activity = (DownloadActivity) this.target;
                // The download of the payload URL, with kind 2, is wrapped as the action to run
                // after the media permission request.
                activity.requestMediaPermission(new UrlDownloadAction(activity, (String) this.payload, 2));
                break;
            case 28:
                ShowActivity activity2 = (ShowActivity) this.target;
                // Looks up the first stored user whose autherId equals the payload; if there is
                // none, the result is null.
                DownloadUserModel model2 = LitePal.where("autherId=?", (String) this.payload).findFirst(DownloadUserModel.class);
                // The lookup result goes back through the resource holder's post as kind 29, which
                // falls to the default branch.
                AppResources.ResourceHolder.post(new ActionRunnable(activity2, model2, 29));
                break;
            default: {
                ShowActivity activity3 = (ShowActivity) this.target;
                // Skips the update once the activity is finishing or destroyed, and also when the
                // lookup found no user.
                if(!activity3.isFinishing() && !activity3.isDestroyed()) {
                    DownloadUserModel model3 = (DownloadUserModel) this.payload;
                    if(model3 != null) {
                        String s_site = model3.getAutherUserName();

                        String s_name = model3.getAutherName();
                        // The display name falls back to the user name whenever kotlin.reflect.f.i
                        // returns true for the name.
                        s_name = (kotlin.reflect.f.i(s_name) ? s_site : s_name);
                        activity3.loadHeader(
                            model3.getAutherId(),
                            model3.getAutherIcon(),
                            s_name,
                            s_site
                        );
                    }
                }
                break;
            }
        }
    }
}
