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

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import app.listener2.BackgroundTask;


import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.vallavik.core.folderpicker.ui.DirectoryFragment;
import com.vallavik.core.folderpicker.ui.FilePickerActivity;




import app.core.BaseDialog;

import app.download.tasks.DownloadController;

import app.downloader.util.DownloadUtils;
import app.downloader.util.ViewUtils;

import androidx.emoji2.text.EmojiCompat;



import app.resources.AppResources;

import app.filter.CompositeFileFilter;
import app.filter.FileComparator;

import params.PendingPurchasesSupport;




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



import app.loader.UiTask;


import model.DownloadTaskModel;


import org.litepal.FluentQuery;
import org.litepal.LitePal;

import videodownloader.instagram.videosaver.R;

import app.profile.callbacks.HighlightsCallback;
import app.profile.callbacks.HighlightsFitCallback;
import app.profile.callbacks.PublicHighlightsCallback;
import app.profile.callbacks.StoriesCallback;


import scan.FileScanner;

import screen.ScreenUtils;


import androidx.recyclerview.widget.RecyclerView;

import tasks.ListTask;




import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.view.YypSampleCoverVideo;

/**
 * Runs one action picked by type. Callers must pair each type with a target of the class that case
 * casts to, or run() fails with ClassCastException. A type with no case does nothing.
 */
public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                BaseDialog startStopDelegate = (BaseDialog) this.target;
                startStopDelegate.onShowing();
                startStopDelegate.onHidden();
                return;
            }
            case 2: {
                DownloadController xTaskDownloadController = (DownloadController) this.target;
                // Both queries and the splitting below run while holding the controller's lock.
                synchronized (xTaskDownloadController.lock) {
                    FluentQuery userQuery = LitePal.where("isDelete is not 1");
                    int userPages;
                    try {
                        // The user limit is pages × 5, which gives 30 or 20 rows. If the check
                        // throws, it falls back to 20.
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
                    // The download limit is pages × 2 plus the head count, which gives 16 or 8
                    // plus c_2.i().
                    List find2 = downloadQuery.limit(downloadPages * 2 + com.bumptech.glide.c_2.i()).offset(0)
                            .order("addTime desc").find(DownloadModel.class);
                    ArrayList headList = new ArrayList<>();
                    if (find2 != null && find2.size() > 0) {
                        Iterator iterator = find2.iterator();
                        while (iterator.hasNext()) {
                            String[] objectConditions = new String[2];
                            objectConditions[0] = "downloadId=?";
                            String[] userConditions = new String[2];
                            userConditions[0] = "autherId=?";
                            // Every finished download gets its user and item rows attached. This
                            // costs two extra queries per row.
                            DownloadModel downloadModel = (DownloadModel) iterator.next();
                            userConditions[1] = "" + downloadModel.getAutherId();
                            DownloadUserModel user = LitePal.where(userConditions)
                                    .findFirst(DownloadUserModel.class);
                            objectConditions[1] = "" + downloadModel.getDownloadId();
                            List find3 = LitePal.where(objectConditions).find(DownloadObjectModel.class);
                            downloadModel.setDownloadUser(user);
                            downloadModel.setDownloadItemModels(find3);
                        }
                        // Moves the newest headCount rows from find2 into headList, keeping
                        // addTime order. For example, with 10 rows and headCount 3, headList gets
                        // 3 and find2 keeps 7. If fewer rows exist, all of them move.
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
                    // The lists are handed over as they are. find2 may be null here when the query
                    // returned null.
                    AppResources.ResourceHolder.postDelayed(
                            new UiTask(xTaskDownloadController, headList, find, find2, 0), 50L);
                    return;
                }
            }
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
            case 11: {
                Activity ac = (Activity) this.target;
                if (!ac.isFinishing()) {
                    androidx.core.app.ActivityCompat.recreate(ac);
                }
                return;
            }
            case 18: {
                DownloadUserModel user = (DownloadUserModel) this.target;
                // A null target is skipped. The row is saved against the user's autherId.
                if (user != null) {
                    user.setView(true);
                    user.saveOrUpdate("autherId=?", user.getAutherId());
                }
                return;
            }
            case 19: {
                int popupState = InputConfirmPopupView.V;
                InputConfirmPopupView popup = (InputConfirmPopupView) this.target;
                // Skipped until S has a measured width, because both bitmaps are sized to that
                // width.
                if (popup.S.getMeasuredWidth() > 0) {
                    BitmapDrawable normal = ScreenUtils.createBitmapDrawable(popup.getContext(),
                            popup.S.getMeasuredWidth(), Color.parseColor("#888888"));
                    BitmapDrawable focused = ScreenUtils.createBitmapDrawable(popup.getContext(),
                            popup.S.getMeasuredWidth(), AppResources.ResourceHolder.getColor(R.color.color_app_primary));
                    View view = popup.S;
                    StateListDrawable background = new StateListDrawable();
                    // The focused state must be added before the empty state set.
                    // StateListDrawable uses the first match, and an empty set matches every
                    // state.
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
                // A null target is skipped.
                if (sampleVideo != null) {
                    sampleVideo.run();
                }
                return;
            }
            case 25:
                ((RecyclerView.RecycledViewPool) this.target).clear();
                return;
            case 26: {
                DownloadActivity navCallback = (DownloadActivity) this.target;
                // The text check runs only after initialLoad has been set. The first call in the
                // foreground only sets the flag.
                if (navCallback.initialLoad && navCallback.isForeground()) {
                    String text = com.bumptech.glide.c_2.o();
                    // pendingQuery keeps its old value when the text fails the check. The action
                    // starts only when a link can be extracted.
                    if (!kotlin.reflect.f.i(text)) {
                        navCallback.pendingQuery = text;
                    }
                    if (InstagramLinkUtils.parseInstagramUri(navCallback.pendingQuery) != null) {
                        String pendingQuery = navCallback.pendingQuery;
                        navCallback.requestMediaPermission(new UrlDownloadAction(navCallback, pendingQuery, 2));
                    }
                }
                if (navCallback.isForeground()) {
                    navCallback.initialLoad = true;
                }
                return;
            }
            case 27: {
                DirectoryFragment fragment = (DirectoryFragment) this.target;
                String currentPath = fragment.currentPath;
                CompositeFileFilter fileFilter = fragment.fileFilter;
                File[] files = new File(currentPath).listFiles(fileFilter);
                List fileList;
                // listFiles returns null when the path is not a readable directory. In that case
                // an empty list is posted instead.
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
                // Files are collected on this thread, and the list is posted to AppResources
                // afterwards.
                FileScanner.collect(filePickerActivity.startPath, filePickerActivity.currentPath, fileList);
                AppResources.ResourceHolder.post(new BackgroundTask(filePickerActivity, fileList, 8));
                return;
            }
        }
    }
}
