/*
 * Runs one of many unrelated jobs, chosen by an integer type code, against a target object, so a
 * single Runnable class can be posted to handlers and executors for each job. Each case casts the
 * target to the class it expects, so a mismatched type/target pair fails with ClassCastException
 * only when run. Jobs include detaching a view, loading download history through LitePal, pruning
 * persisted download tasks, loading emoji metadata, recreating an activity, dispatching lifecycle
 * pause and stop, writing crash keys, and listing files, with several handing results back through
 * AppResources.ResourceHolder. Codes outside 0 to 28 all reach the default branch.
 */
package app.overlay;

import app.base.UrlDownloadAction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.emoji2.text.n_2;
import androidx.lifecycle.D;
import androidx.lifecycle.LifecycleRegistry;
import media3.internal.DefaultAnalyticsCollector;
import media3.internal.SsMediaSource;
import media3.internal.AdsMediaSource;

import app.listener2.BackgroundTask;

import callbacks.ActivityCallback;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.google.android.gms.internal.ads.NF;
import com.google.android.gms.internal.play_billing.T;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.vallavik.core.folderpicker.ui.DirectoryFragment;
import com.vallavik.core.folderpicker.ui.FilePickerActivity;

import components.ComponentHolder;

import downloaddb.DatabaseSession;
import downloaddb.SessionProvider;


import dispatch.Dispatcher;

import app.core.BaseDialog;

import app.download.tasks.DownloadController;

import downloadutil.DownloadChecks;
import app.downloader.util.DownloadUtils;
import app.downloader.util.ViewUtils;

import androidx.emoji2.text.MetadataRepo;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

import events.CallbackEvent;

import app.resources.AppResources;

import app.filter.CompositeFileFilter;
import app.filter.FileComparator;

import fontcache.FontCacheUtils;

import fonthelper.PendingPurchasesSupport;

import androidx.core.provider.FontsContractCompat.FontInfo;

import ids.AnalyticsReporter;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keys.KeyValueStore;
import crash.persistence.CrashFileStore;

import keysync.KeysSyncTask;

import app.loader.UiTask;

import crash.metadata.UserMetadataWriter;

import model.DownloadTaskModel;

import nodes.NodeBeanCreator2;

import org.litepal.FluentQuery;
import org.litepal.LitePal;

import videodownloader.instagram.videosaver.R;

import app.profile.callbacks.HighlightsCallback;
import app.profile.callbacks.HighlightsFitCallback;
import app.profile.callbacks.PublicHighlightsCallback;
import app.profile.callbacks.StoriesCallback;

import refresh.RefreshTask;

import scan.FileScanner;

import screen.ScreenUtils;

import scroll.FastScroller;

import startup.Initializer;

import androidx.recyclerview.widget.RecyclerView;

import tasks.ListTask;

import tracing.ProgressCallback;

import typeface.TypefaceCompatHolder;

import typefaceimpl.TypefaceFactory;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.view.YypSampleCoverVideo;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 each have their own case and every other value,
     * negatives included, reaches the default.
     */
    public final int type;
    /**
     * Object the chosen case casts and acts on; its required class depends entirely on type.
     */
    public final Object target;

    public TaskRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Loads emoji metadata for the n_2 target by fetching a font, building a typeface,
     * memory-mapping the font file and creating a MetadataRepo from both, then hands the repo to
     * the callback in h, or hands any Throwable to the same callback. compat.b() is called after
     * either outcome.
     */
    private final void buildEmojiRepo() {
        n_2 compat = (n_2) this.target;
        // With no callback in h there is nothing to deliver to, so the whole load is skipped; h is
        // read under lock d, the same lock used when delivering below.
        synchronized (compat.d) {
            if (compat.h == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = compat.c();
            int resultCode = fontInfo.getResultCode();
            if (resultCode == 2) {
                synchronized (compat.d) {
                }
            }
            // Any code other than 0, including 2, throws here and is reported through onFailed in
            // the catch below.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo repo;
            try {
                int tag = ProgressCallback.flag;
                // This outer trace section is closed by the outer finally, after the typeface and
                // repo sections have closed their own, so the sections stay nested even on
                // failure.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                PendingPurchasesSupport pending = compat.c;
                Context context = compat.a;
                pending.getClass();
                FontInfo[] fonts = new FontInfo[]{fontInfo};
                TypefaceFactory factory = TypefaceCompatHolder.impl;
                TypefaceFactory.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceCompatHolder.impl.createFromFonts(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = FontCacheUtils.mmap(compat.a, fontInfo.getUri());
                // MetadataRepo.create needs both the typeface and the mapped buffer; if either is
                // null the RuntimeException goes to onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // h is read again under the lock instead of reusing the earlier value, so if it is
            // null by now the repo is delivered to no one.
            synchronized (compat.d) {
                MetadataRepoLoaderCallback callback = compat.h;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            compat.b();
        } catch (Throwable failure) {
            synchronized (compat.d) {
                MetadataRepoLoaderCallback callback = compat.h;
                if (callback != null) {
                    callback.onFailed(failure);
                }
            }
            compat.b();
        }
    }

    /**
     * Each branch casts target to its own class and returns, so no case falls through into the
     * next.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // A null parent or one that is not a ViewGroup leaves the view where it is.
                View view = ((EdgeMediaPreviewLikeBeanCreator) this.target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return;
            }
            case 1: {
                // onShowing and onHidden are called back to back on the same dialog.
                BaseDialog startStopDelegate = (BaseDialog) this.target;
                startStopDelegate.onShowing();
                startStopDelegate.onHidden();
                return;
            }
            case 2: {
                DownloadController xTaskDownloadController = (DownloadController) this.target;
                // The whole load runs while holding the controller's lock, so other code
                // synchronized on the same lock cannot run alongside these queries.
                synchronized (xTaskDownloadController.lock) {
                    // In SQLite "is not 1" also keeps rows where isDelete is NULL, which "!= 1"
                    // would drop.
                    FluentQuery userQuery = LitePal.where("isDelete is not 1");
                    int userPages;
                    try {
                        // Multiplier is 6 when c_2.q() is true and 4 otherwise, including when q()
                        // throws, so the user query fetches 30 or 20 rows, newest first.
                        userPages = com.bumptech.glide.c_2.q() ? 6 : 4;
                    } catch (Exception e) {
                        e.printStackTrace();
                        userPages = 4;
                    }
                    List find = userQuery.limit(userPages * 5).offset(0).order("addTime desc")
                            .find(DownloadUserModel.class);
                    FluentQuery downloadQuery = LitePal.where("isDownloadFinish=1");
                    int downloadPages;
                    try {
                        downloadPages = com.bumptech.glide.c_2.q() ? 8 : 4;
                    } catch (Exception e) {
                        e.printStackTrace();
                        downloadPages = 4;
                    }
                    // Finished downloads are limited to downloadPages*2 plus c_2.i() rows; for
                    // example, with q() true and i() returning 3, that is 8*2+3 = 19 rows.
                    List find2 = downloadQuery.limit(downloadPages * 2 + com.bumptech.glide.c_2.i()).offset(0)
                            .order("addTime desc").find(DownloadModel.class);
                    ArrayList headList = new ArrayList<>();
                    if (find2 != null && find2.size() > 0) {
                        // Each finished download gets its author (the first DownloadUserModel
                        // matching autherId, possibly null) and its DownloadObjectModel rows
                        // attached, costing two extra queries per download.
                        Iterator iterator = find2.iterator();
                        while (iterator.hasNext()) {
                            String[] objectConditions = new String[2];
                            objectConditions[0] = "downloadId=?";
                            String[] userConditions = new String[2];
                            userConditions[0] = "autherId=?";
                            DownloadModel downloadModel = (DownloadModel) iterator.next();
                            userConditions[1] = "" + downloadModel.getAutherId();
                            DownloadUserModel user = LitePal.where(userConditions)
                                    .findFirst(DownloadUserModel.class);
                            objectConditions[1] = "" + downloadModel.getDownloadId();
                            List find3 = LitePal.where(objectConditions).find(DownloadObjectModel.class);
                            downloadModel.setDownloadUser(user);
                            downloadModel.setDownloadItemModels(find3);
                        }
                        // The first headCount downloads move from find2 into headList in
                        // newest-first order; for example, 19 rows with headCount 3 leave 3 in
                        // headList and 16 in find2. With fewer rows than headCount, all move and
                        // find2 ends empty.
                        int headCount = com.bumptech.glide.c_2.i();
                        if (find2.size() >= headCount) {
                            for (int i = 0; i < headCount; i++) {
                                headList.add((DownloadModel) find2.get(0));
                                find2.remove(0);
                            }
                        } else {
                            headList.addAll(find2);
                            find2.clear();
                        }
                    }
                    // The three lists go to a UiTask posted with a 50 ms delay; headList stays
                    // empty when no finished downloads were found.
                    AppResources.ResourceHolder.postDelayed(
                            new UiTask(xTaskDownloadController, headList, find, find2, 0), 50L);
                    return;
                }
            }
            case 3: {
                // Each persisted download task is either removed from the session's list or kept,
                // with its id rechecked, and finish() runs in the finally even if the loop throws.
                DatabaseSession fDCList = ((SessionProvider) this.target).newSession();
                Iterator iterator = fDCList.iterator();
                ComponentHolder.INSTANCE.getIdGenerator();
                System.currentTimeMillis();
                try {
                    while (iterator.hasNext()) {
                        DownloadTaskModel item = (DownloadTaskModel) iterator.next();
                        byte status = item.getStatus();
                        AtomicLong downloaded = item.soFar;
                        // Statuses 3, 2 and -1, and status 1 with bytes already downloaded, are
                        // all rewritten to -2 so the checks below handle them alike.
                        if (status == 3 || item.getStatus() == 2 || item.getStatus() == -1
                                || (item.getStatus() == 1 && downloaded.get() > 0L)) {
                            item.setStatus((byte) -2);
                        }
                        String fullSavePath = item.getTempFilePath();
                        // A task without a temp file path is removed.
                        if (fullSavePath == null) {
                            iterator.remove();
                            continue;
                        }
                        File file = new File(fullSavePath);
                        // For a -2 task whose path passes isResumable, a leftover temp file is
                        // renamed to the target path when nothing exists there yet.
                        if (item.getStatus() == -2 && DownloadChecks.isResumable(item, item.path)) {
                            File file2 = new File(item.getTargetFilePath());
                            if (!file2.exists() && file.exists()) {
                                file.renameTo(file2);
                            }
                        }
                        // A task still at status 1 with nothing downloaded is removed.
                        if (item.getStatus() == 1 && downloaded.get() <= 0L) {
                            iterator.remove();
                            continue;
                        }
                        // A null target path, or one that fails isResumable, removes the task.
                        if (!(item.getTargetFilePath() == null ? false
                                : DownloadChecks.isResumable(item, item.getTargetFilePath()))) {
                            iterator.remove();
                            continue;
                        }
                        // If the temp file still exists here, for example because the rename above
                        // was skipped or failed, the task is removed.
                        if (file.exists()) {
                            iterator.remove();
                            continue;
                        }
                        // The id is recomputed from url, path and pathAsDirectory; when it
                        // differs, the session receives the old id with the updated item through
                        // updateId before keep() is called.
                        int oldId = item.id;
                        int newId = AnalyticsReporter.generateId(item.url, item.path, item.pathAsDirectory);
                        if (newId != oldId) {
                            item.id = newId;
                            fDCList.updateId(oldId, item);
                        }
                        fDCList.keep(item);
                    }
                } finally {
                    DownloadChecks.trace(DownloadUtils.appContext);
                    fDCList.finish();
                }
                return;
            }
            case 4: {
                CallbackEvent event = new CallbackEvent();
                ((ActivityCallback) this.target).deliver(event);
                return;
            }
            // Cases 5 to 8 each report error code 333 with the text from d_2.b() to their owner's
            // store; case 8 uses taggedStore where the others use downloadStore.
            case 5:
                ((HighlightsCallback) this.target).owner.downloadStore.onError(333, com.bumptech.glide.d_2.b());
                return;
            case 6:
                ((HighlightsFitCallback) this.target).owner.downloadStore.onError(333, com.bumptech.glide.d_2.b());
                return;
            case 7:
                ((PublicHighlightsCallback) this.target).owner.downloadStore.onError(333, com.bumptech.glide.d_2.b());
                return;
            case 8:
                ((StoriesCallback) this.target).owner.taggedStore.onError(333, com.bumptech.glide.d_2.b());
                return;
            case 9: {
                // The pending runnable t runs once and is then cleared; if run() throws, t is left
                // set.
                androidx.activity.j_2 executor = (androidx.activity.j_2) this.target;
                Runnable pending = executor.t;
                if (pending != null) {
                    pending.run();
                    executor.t = null;
                }
                return;
            }
            case 10:
                androidx.activity.m_2.a((androidx.activity.m_2) this.target);
                return;
            case 11: {
                // A finishing activity is left alone. From API 28 a plain recreate() is used;
                // below that, when the reflected members are available, a b_2 lifecycle callback
                // is registered and NF and T tasks are posted on handler g around the recreate or
                // reflective relaunch.
                Activity ac = (Activity) this.target;
                if (!ac.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        Class recreatorClass = androidx.core.app.c_2.a;
                        ac.recreate();
                    } else {
                        Class recreatorClass = androidx.core.app.c_2.a;
                        // API 26 and 27 need the reflected relaunch method f; when it is missing
                        // on those versions the reflective path is skipped and plain recreate()
                        // runs.
                        boolean needsRelaunch = sdk == 26 || sdk == 27;
                        Method relaunchMethod = androidx.core.app.c_2.f;
                        if ((!needsRelaunch || relaunchMethod != null)
                                && (androidx.core.app.c_2.e != null || androidx.core.app.c_2.d != null)) {
                            try {
                                // Fields c and b are read reflectively from the activity; a null
                                // token or activity thread falls through to the plain recreate()
                                // below.
                                Object token = androidx.core.app.c_2.c.get(ac);
                                if (token != null) {
                                    Object activityThread = androidx.core.app.c_2.b.get(ac);
                                    if (activityThread != null) {
                                        Application application = ac.getApplication();
                                        androidx.core.app.b_2 callbacks = new androidx.core.app.b_2(ac);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = androidx.core.app.c_2.g;
                                        handler.post(new NF(callbacks, token, 10));
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0,
                                                        Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                ac.recreate();
                                            }
                                        } finally {
                                            // The T task is posted even when the relaunch invoke
                                            // throws; that throw is then caught below and
                                            // recreate() runs afterwards.
                                            handler.post(new T(application, callbacks, 10));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when any precondition fails, when a reflected value is null, or
                        // when reflection throws.
                        ac.recreate();
                    }
                }
                return;
            }
            case 12:
                buildEmojiRepo();
                return;
            case 13: {
                D dispatcher = (D) this.target;
                // When t is 0, ON_PAUSE is dispatched and u is set; ON_STOP then needs both s == 0
                // and u, which may have been set by this run or an earlier one, and it sets v.
                // This ordering means stop never comes before a pause has been recorded.
                int resumedCount = dispatcher.t;
                LifecycleRegistry registry = dispatcher.x;
                if (resumedCount == 0) {
                    dispatcher.u = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (dispatcher.s == 0 && dispatcher.u) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    dispatcher.v = true;
                }
                return;
            }
            // Cases 10, 14, 15 and 16 each pass the target to a static method of its own class
            // instead of calling an instance method.
            case 14:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                return;
            case 15:
                SsMediaSource.a((SsMediaSource) this.target);
                return;
            case 16:
                AdsMediaSource.d((AdsMediaSource) this.target);
                return;
            case 17: {
                NodeBeanCreator2 nodeBeanCreator22 = (NodeBeanCreator2) this.target;
                // The work is not done here; a ListTask with code 20 is queued on the creator's
                // dispatcher.
                ListTask listTask = new ListTask(20, nodeBeanCreator22);
                ((Dispatcher) nodeBeanCreator22.dispatcher).submit(listTask);
                return;
            }
            case 18: {
                DownloadUserModel user = (DownloadUserModel) this.target;
                // The user is marked as viewed and saved, updating rows whose autherId matches or
                // inserting one if none do; a null target is ignored.
                if (user != null) {
                    user.setView(true);
                    user.saveOrUpdate("autherId=?", user.getAutherId());
                }
                return;
            }
            case 19: {
                int popupState = InputConfirmPopupView.V;
                InputConfirmPopupView popup = (InputConfirmPopupView) this.target;
                // The background is set only once popup.S has a measured width above zero. The
                // focused state goes first because StateListDrawable picks the first matching
                // state, and the empty state set matches every state, so it serves as the grey
                // default.
                if (popup.S.getMeasuredWidth() > 0) {
                    BitmapDrawable normal = ScreenUtils.createBitmapDrawable(popup.getContext(),
                            popup.S.getMeasuredWidth(), Color.parseColor("#888888"));
                    BitmapDrawable focused = ScreenUtils.createBitmapDrawable(popup.getContext(),
                            popup.S.getMeasuredWidth(), AppResources.ResourceHolder.getColor(R.color.color_app_primary));
                    View view = popup.S;
                    StateListDrawable background = new StateListDrawable();
                    background.addState(new int[]{android.R.attr.state_focused}, focused);
                    background.addState(new int[0], normal);
                    view.setBackgroundDrawable(background);
                }
                return;
            }
            case 20: {
                int playerState = YypSampleCoverVideo.DEFAULT_STATE;
                ((YypSampleCoverVideo) this.target).backToNormal();
                return;
            }
            case 21: {
                Runnable sampleVideo = (Runnable) this.target;
                // A null target does nothing.
                if (sampleVideo != null) {
                    sampleVideo.run();
                }
                return;
            }
            case 22: {
                KeysSyncTask btask = (KeysSyncTask) this.target;
                Map map = null;
                ((AtomicReference) btask.pendingTask).set(null);
                synchronized (btask) {
                    if (((AtomicMarkableReference) btask.keysRef).isMarked()) {
                        KeyValueStore store = (KeyValueStore) ((AtomicMarkableReference) btask.keysRef).getReference();
                        synchronized (store) {
                            // The store is copied under its own lock into an unmodifiable map, so
                            // the file write below works on a fixed snapshot taken outside both
                            // locks.
                            map = Collections.unmodifiableMap(new HashMap<>(store.values));
                        }
                        AtomicMarkableReference keysRef = (AtomicMarkableReference) btask.keysRef;
                        keysRef.set((KeyValueStore) keysRef.getReference(), false);
                    }
                }
                // The snapshot is written under the writer's sessionId; without a mark, map stays
                // null and nothing is written.
                if (map != null) {
                    UserMetadataWriter writer = (UserMetadataWriter) btask.writer;
                    ((CrashFileStore) writer.fileStore).writeCustomKeys((String) writer.sessionId, map, btask.isInternal);
                }
                return;
            }
            case 23:
                ((Initializer) this.target).initialize();
                return;
            case 24:
                ((FastScroller) this.target).dragState = -1;
                return;
            // Empties the recycled view pool, dropping every cached view holder.
            case 25:
                ((RecyclerView.RecycledViewPool) this.target).clear();
                return;
            case 26: {
                DownloadActivity navCallback = (DownloadActivity) this.target;
                // This runs only when initialLoad is already set and the activity is in the
                // foreground. Text from c_2.o() replaces pendingQuery unless
                // kotlin.reflect.f.i(text) is true, and if pendingQuery then parses as an
                // Instagram link, a UrlDownloadAction with code 2 is started behind the media
                // permission request.
                if (navCallback.initialLoad && navCallback.isForeground()) {
                    String text = com.bumptech.glide.c_2.o();
                    if (!kotlin.reflect.f.i(text)) {
                        navCallback.pendingQuery = text;
                    }
                    if (InstagramLinkUtils.parseInstagramUri(navCallback.pendingQuery) != null) {
                        String pendingQuery = navCallback.pendingQuery;
                        navCallback.requestMediaPermission(new UrlDownloadAction(navCallback, pendingQuery, 2));
                    }
                }
                // initialLoad is set only after the check above, so the first foreground run never
                // starts a download; later foreground runs can.
                if (navCallback.isForeground()) {
                    navCallback.initialLoad = true;
                }
                return;
            }
            case 27: {
                DirectoryFragment fragment = (DirectoryFragment) this.target;
                String currentPath = fragment.currentPath;
                CompositeFileFilter fileFilter = fragment.fileFilter;
                // listFiles returns null when the path is not a readable directory, which becomes
                // an empty list; otherwise the filtered files are sorted with FileComparator
                // before being posted back as BackgroundTask code 7.
                File[] files = new File(currentPath).listFiles(fileFilter);
                List fileList;
                if (files == null) {
                    fileList = new ArrayList<>();
                } else {
                    fileList = Arrays.asList(files);
                    Collections.sort(fileList, new FileComparator());
                }
                AppResources.ResourceHolder.post(new BackgroundTask(fragment, fileList, 7));
                return;
            }
            case 28: {
                int pickerMode = FilePickerActivity.RESULT_CANCELED;
                FilePickerActivity filePickerActivity = (FilePickerActivity) this.target;
                ArrayList fileList = new ArrayList<>();
                // FileScanner fills fileList from startPath and currentPath on the current thread;
                // the result is then posted as BackgroundTask code 8.
                FileScanner.collect(filePickerActivity.startPath, filePickerActivity.currentPath, fileList);
                AppResources.ResourceHolder.post(new BackgroundTask(filePickerActivity, fileList, 8));
                return;
            }
            // Any type outside 0 to 28, including negative values, runs the target as a
            // RefreshTask.
            default:
                ((RefreshTask) this.target).execute();
                return;
        }
    }
}
