/*
 * Routes download links and download models into download work, keeps download records in SQLite,
 * and adapts several unrelated callback interfaces, choosing its behavior from the kind fixed at
 * construction. The kind decides what target holds: a download backend for 13, a writable
 * filedownloader.db for 15, an AddLinkHandler for 5, a MediaRequest for 3, a ContentInfo for 7, a
 * names array for 11, or any object given to the two-argument constructor. Each interface method
 * casts target to the type it needs, so a method only works on an instance built with the matching
 * target. Link handling goes through confirmAndStart or routeLink, which pick a handle method by
 * path segment; each handle method reports onStart to the handler's callback and then gives a
 * request task to the shared session's getCookieMap. Download models go through batchDownload or
 * startDownloadWithDialog to startDownload, which either opens DownloadDialog or calls
 * ConfigHolder.instance.download.
 */
package app.task;

import app.dialog.ActionRunnable;
import app.dialog.BatchTask;
import app.dialog.DialogActionClickListener;
import app.dialog.DialogButtonClickListener;
import app.dialog.DownloadClickListener;
import app.dialog.DownloadResultCallback;

import addlink.AddLinkHandler;
import addlink.AddReelCallback;
import addlink.AddStoryCallback;
import addlink.AddTvCallback;
import addlink.AddUserCallback;

import apicall.ApiCallBuilder;
import apicall.DownloadStateListener;
import app.helper.ResourceHelper;

import apierror.ApiException;

import appset.ServiceCarrier;
import appset.ServiceProxy;

import billing.BillingWrapper;

import castclient.CastClient;
import castclient.CastLogger;
import castclient.CastService;
import castclient.ResultCallback;
import castclient.ServiceTask;

import castqueue.FeatureFlags;
import castqueue.MediaRequest;

import castsession.CastHolder;
import castsession.SessionSettings;

import cleanup.Clearable;

import content.ContentInfoProvider;

import destination.EncodingHolder;

import app.dialog3.DownloadDialog;


import download.ConfigHolder;
import download.DownloadManager2;

import downloaddb.DatabaseHelper;
import downloaddb.DatabaseSession;
import downloaddb.DatabaseSessionImpl;
import downloaddb.SessionProvider;

import downloadmodel.ConnectionRecord;
import model.DownloadTaskModel;
import downloadmodel.ProgressListener;

import downloadservice.DownloadBackend;
import downloadservice.DownloadBackendA;
import downloadservice.DownloadBackendB;

import downloadutil.DbFormat;
import app.downloader.util.DownloadUtils;
import downloadutil.FlagHolder;

import executor.TaskExecutor;

import feature.FeatureSpec;

import android.os.Parcelable;
import gmscommon.PrefsUtil;
import gmscommon.ServiceClient;

import helpers.LogUtil;
import app.billing.override.OverrideFutureCallback;


import app.search.SuggestRequestBuilder;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.profile.callbacks.ApiClient;
import app.profile.callbacks.StoryFetchTask;
import app.profile.callbacks.HighlightRequestTask;
import app.profile.callbacks.ProfileRequestTask;
import instaapi.UserStoryRequest;

import app.download.InstagramApiClient;

import com.vallavik.core.common.base.AppForeground;

import app.callback.AddLinkCallback;

import listener.DownloadListener;

import app.download.task2.MediaTask;

import menu.NavigationListener;
import com.google.android.material.internal.NavigationMenu;

import message.MessageType;

import parceling.ParcelConstants;

import app.parse.ParseTask;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

import provider.ProfileWrapper;

import result.BillingResultHolder;
import result.BillingResultListener;

import runner.TaskRunnable;

import runtime.EventTransport;

import b9.SuggestTask;

import app.text.StringConcat;

import supplier.ValueSupplier;

import tasks.Continuation;
import tasks.OnSuccessListener;
import tasks.TaskCompletion;
import tasks.TaskResult;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

import thumbnail.ImageTarget;
import thumbnail.ThumbnailConsumer;

import app.dialog2.TipsDialog;

import transport.ProtoEncoding;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonHelper;

import worker.DownloadScheduler;
import worker.Preference;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.V_2;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.SearchItemModel;
import com.android.model.SearchSuggestModel;
import com.android.model.instagram.LinkIDModel;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.internal.cast.F_2;
import com.google.android.gms.internal.cast.I0_2;
import com.google.android.gms.internal.cast.T;
import com.google.android.gms.internal.cast.i0_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.material.navigation.NavigationView;
import com.vallavik.core.common.httprequest.GsonHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.SettingsHolder;

/**
 * The interfaces sit side by side on one class; a method that casts target fails with
 * ClassCastException when the instance was built for a kind that holds another type.
 */
public final class DownloadDispatcher implements NavigationListener, OnSuccessListener, ThumbnailConsumer, DownloadListener, ContentInfoProvider, DownloadStateListener, ProfileWrapper, DownloadBackend, SessionProvider, Clearable, ValueSupplier, okhttp3.Callback, BillingResultListener, Continuation {
    /**
     * Fixed at construction; toString and accept switch on it, with 7 printing the wrapped
     * ContentInfo and 11 sending a names array.
     */
    public final int kind;
    /**
     * Per-kind state: null for kind 18, an empty LinkedHashSet for any int kind the first
     * constructor does not list, and otherwise set by a constructor. It is not final, so the
     * role-specific casts below read whatever value it holds at call time.
     */
    public Object target;

    /**
     * Builds the instance from kind alone: 13 picks DownloadBackendA when
     * FlagHolder.instance.sharedMode is set and DownloadBackendB otherwise, 15 opens the download
     * database at version 4, 18 leaves target null, and any other value gets an empty
     * LinkedHashSet.
     */
    public DownloadDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.target = FlagHolder.instance.sharedMode ? new DownloadBackendA() : new DownloadBackendB();
                return;
            case 15:
                // Opening the writable database here gives the kind 15 instance a live connection
                // for the clear, update, insert and query methods below; a failure to open
                // surfaces from this constructor.
                this.target = new DatabaseHelper(DownloadUtils.appContext, "filedownloader.db", null, 4).getWritableDatabase();
                return;
            case 18:
                return;
            default:
                this.target = new LinkedHashSet();
                return;
        }
    }

    /**
     * Stores the given object without checking it against kind, so the caller must pair them for
     * the later casts to succeed.
     */
    public DownloadDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Maps the cursor's current row to a DownloadTaskModel; the caller positions the cursor first,
     * as findDownload does with moveToNext. getColumnIndexOrThrow throws IllegalArgumentException
     * when a column is absent, so the table must contain every name read here.
     */
    public static DownloadTaskModel fromCursor(Cursor cursor) {
        DownloadTaskModel downloadRecord = new DownloadTaskModel();
        downloadRecord.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        downloadRecord.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        String string = cursor.getString(cursor.getColumnIndexOrThrow("path"));
        // Only a stored value of exactly 1 counts as true; 0 or any other number reads as false.
        boolean pathAsDirectory = cursor.getShort(cursor.getColumnIndexOrThrow("pathAsDirectory")) == 1;
        downloadRecord.path = string;
        downloadRecord.pathAsDirectory = pathAsDirectory;
        // The stored short is narrowed to a byte, which keeps negative codes such as the -2 and -1
        // written by markPaused and markFailed.
        downloadRecord.setStatus((byte) cursor.getShort(cursor.getColumnIndexOrThrow("status")));
        downloadRecord.setSofar(cursor.getLong(cursor.getColumnIndexOrThrow("sofar")));
        downloadRecord.setTotal(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
        downloadRecord.errMsg = cursor.getString(cursor.getColumnIndexOrThrow("errMsg"));
        downloadRecord.etag = cursor.getString(cursor.getColumnIndexOrThrow("etag"));
        downloadRecord.filename = cursor.getString(cursor.getColumnIndexOrThrow("filename"));
        downloadRecord.connectionCount = cursor.getInt(cursor.getColumnIndexOrThrow("connectionCount"));
        return downloadRecord;
    }

    /**
     * A one-element list skips the batch path and goes straight to startDownload with the dialog
     * allowed. Larger lists register each non-null model in pendingModels under its download id,
     * refresh the manager's running state and run a BatchTask on the shared executor. An empty
     * list also takes the batch path and submits a BatchTask for it.
     */
    public static void batchDownload(ArrayList downloadModels, boolean isAuto) {
        if (downloadModels.size() == 1) {
            startDownload((DownloadModel) downloadModels.get(0), true, isAuto);
            return;
        }
        DownloadManager2 downloadManager = ConfigHolder.instance;
        downloadManager.getClass();
        if (downloadModels.size() > 0) {
            for (DownloadModel downloadModel : (ArrayList<DownloadModel>) downloadModels) {
                if (downloadModel != null) {
                    downloadManager.pendingModels.put(downloadModel.getDownloadId(), downloadModel);
                }
            }
        }
        // Registration and the state refresh happen before the task is queued, so the models are
        // already recorded when BatchTask can start.
        ConfigHolder.instance.refreshRunningState();
        int poolSize = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new BatchTask(downloadModels, isAuto, 0));
    }

    /**
     * Starts work only for a non-null model with at least one item; otherwise it returns silently.
     * Without allowDialog the model goes straight to ConfigHolder.instance.download with arguments
     * true and false. With it, the result of s_2.h on the model decides between that direct
     * download and DownloadDialog.
     */
    public static void startDownload(DownloadModel downloadModel, boolean allowDialog, boolean isAuto) {
        if (downloadModel == null) {
            return;
        }
        try {
            List<DownloadObjectModel> downloadItemModels = downloadModel.getDownloadItemModels();
            if (downloadItemModels != null && downloadItemModels.size() > 0) {
                // The finish flag is cleared before either path, so a model that is downloaded
                // again does not stay marked finished.
                downloadModel.setDownloadFinish(false);
                if (!allowDialog) {
                    ConfigHolder.instance.download(downloadModel, true, false);
                    return;
                }
                DownloadLabelsConfig.labels.getClass();
                if (!com.google.android.gms.internal.consent_sdk.s_2.h(downloadModel)) {
                    ConfigHolder.instance.download(downloadModel, true, false);
                } else {
                    try {
                        ResourceHelper resourceProvider = app.resources.AppResources.ResourceHolder;
                        FragmentActivity activity = ResourceHelper.getTopActivity();
                        // DownloadDialog needs a live top activity; when there is none the model
                        // is downloaded without asking rather than dropped.
                        if (CommonHelper.isActivityAlive(activity)) {
                            DownloadDialog downloadDialog = new DownloadDialog(activity, isAuto);
                            downloadDialog.setDownloadModel(downloadModel);
                            downloadDialog.show();
                        } else {
                            ConfigHolder.instance.download(downloadModel, true, false);
                        }
                    } catch (Exception e) {
                        // A failure while building or showing the dialog is only printed; the
                        // model is then neither shown nor downloaded, and the caller gets no
                        // signal.
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns a ParseTask of kind 14 that carries the url; nothing runs here, so the caller must
     * start it.
     */
    public static ParseTask createWithUrl(String url) {
        ParseTask parseTask = new ParseTask(14, false);
        parseTask.url = url;
        return parseTask;
    }

    @Override
    public DatabaseSession newSession() {
        // Each session is given this dispatcher, the kind 15 store, as its first argument.
        return new DatabaseSessionImpl(this, null, null);
    }

    /**
     * The DownloadBackend methods from here on forward to the backend chosen for kind 13 and add
     * nothing of their own.
     */
    @Override
    public void initialize(Context context) {
        ((DownloadBackend) this.target).initialize(context);
    }

    @Override
    public void release() {
        ((DownloadBackend) this.target).release();
    }

    @Override
    public boolean checkTask(String url, String path, int id, ProgressListener progressListener) {
        return ((DownloadBackend) this.target).checkTask(url, path, id, progressListener);
    }

    @Override
    public void attachContext(Context context) {
        ((DownloadBackend) this.target).attachContext(context);
    }

    @Override
    public boolean isConnected() {
        return ((DownloadBackend) this.target).isConnected();
    }

    @Override
    public boolean isAvailable() {
        return ((DownloadBackend) this.target).isAvailable();
    }

    @Override
    public void clear() {
        // Empties both the download table and the connection table but keeps their schemas; valid
        // for kind 15 only.
        SQLiteDatabase db = (SQLiteDatabase) this.target;
        db.delete("filedownloader", null, null);
        db.delete("filedownloaderConnection", null, null);
    }

    @Override
    public void removeById(int id) {
        // The boolean from remove is dropped, so an unknown id is not reported.
        remove(id);
    }

    /**
     * Changes only the columns present in contentValues on the row whose _id matches; an unknown
     * id updates no row and raises no error.
     */
    public void updateRecord(int id, ContentValues contentValues) {
        ((SQLiteDatabase) this.target).update("filedownloader", contentValues, "_id = ? ", new String[]{String.valueOf(id)});
    }

    @Override
    public boolean remove(int id) {
        // True when a row was deleted. Only the filedownloader table is touched; removeConnections
        // clears the connection rows.
        return ((SQLiteDatabase) this.target).delete("filedownloader", "_id = ?", new String[]{String.valueOf(id)}) != 0;
    }

    /**
     * Status codes written by these helpers: -2 for a pause with the bytes so far, -1 for a
     * failure with sofar and the exception text, 5 for an error without touching sofar, 3 for
     * progress, and 2 for metadata with total, etag and filename.
     */
    @Override
    public void markPaused(int id, long sofar) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", (byte) -2);
        contentValues.put("sofar", Long.valueOf(sofar));
        updateRecord(id, contentValues);
    }

    @Override
    public void markFailed(int id, long sofar, Exception exc) {
        ContentValues contentValues = new ContentValues();
        // The stored text is the exception's toString, so it includes the class name as well as
        // the message; a null exc throws NullPointerException here.
        contentValues.put("errMsg", exc.toString());
        contentValues.put("status", (byte) -1);
        contentValues.put("sofar", Long.valueOf(sofar));
        updateRecord(id, contentValues);
    }

    @Override
    public void markError(int id, Exception exc) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("errMsg", exc.toString());
        // Unlike markFailed, sofar keeps its stored value.
        contentValues.put("status", (byte) 5);
        updateRecord(id, contentValues);
    }

    @Override
    public void updateProgress(int id, long sofar) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", (byte) 3);
        contentValues.put("sofar", Long.valueOf(sofar));
        updateRecord(id, contentValues);
    }

    @Override
    public void updateMetadata(int id, long total, String etag, String filename) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", (byte) 2);
        contentValues.put("total", Long.valueOf(total));
        contentValues.put("etag", etag);
        contentValues.put("filename", filename);
        updateRecord(id, contentValues);
    }

    @Override
    public DownloadTaskModel findDownload(int id) {
        // Looks up one record by _id and returns null when no row matches. The cursor is closed on
        // the miss path, after fromCursor on the hit path, and in the catch before an error is
        // rethrown.
        Cursor cursor = null;
        DownloadTaskModel downloadRecord;
        try {
            SQLiteDatabase db = (SQLiteDatabase) this.target;
            int formatMode = DbFormat.mode;
            Locale locale = Locale.ENGLISH;
            // Only the first matching row is read.
            cursor = db.rawQuery("SELECT * FROM filedownloader WHERE _id = ?", new String[]{Integer.toString(id)});
            if (!cursor.moveToNext()) {
                cursor.close();
                return null;
            }
            downloadRecord = fromCursor(cursor);
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return downloadRecord;
    }

    @Override
    public boolean pauseTask(int id) {
        return ((DownloadBackend) this.target).pauseTask(id);
    }

    @Override
    public byte getStatus(int id) {
        return ((DownloadBackend) this.target).getStatus(id);
    }

    @Override
    public boolean clearTask(int id) {
        return ((DownloadBackend) this.target).clearTask(id);
    }

    @Override
    public boolean isCancelled(int id) {
        return ((DownloadBackend) this.target).isCancelled(id);
    }

    /**
     * The ConnectionRecord builds its own ContentValues; the row id that insert returns is not
     * used.
     */
    @Override
    public void insertConnection(ConnectionRecord connectionRecord) {
        ((SQLiteDatabase) this.target).insert("filedownloaderConnection", null, connectionRecord.toContentValues());
    }

    /**
     * A connection row is addressed by the pair of download id and connectionIndex, so for id 7
     * and index 2 only that one segment's currentOffset moves.
     */
    @Override
    public void updateConnectionOffset(int id, int connectionIndex, long currentOffset) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("currentOffset", Long.valueOf(currentOffset));
        ((SQLiteDatabase) this.target).update("filedownloaderConnection", contentValues, "id = ? AND connectionIndex = ?", new String[]{Integer.toString(id), Integer.toString(connectionIndex)});
    }

    @Override
    public void removeConnections(int id) {
        // Deletes every connection row of the download; the id is an int, so the statement text
        // holds only its decimal form.
        String sql = "DELETE FROM filedownloaderConnection WHERE id = " + id;
        ((SQLiteDatabase) this.target).execSQL(sql);
    }

    @Override
    public void updateConnectionCount(int id, int connectionCount) {
        // Writes connectionCount on the same _id-matched row that updateRecord would target,
        // without going through it.
        ContentValues contentValues = new ContentValues();
        contentValues.put("connectionCount", Integer.valueOf(connectionCount));
        ((SQLiteDatabase) this.target).update("filedownloader", contentValues, "_id = ? ", new String[]{Integer.toString(id)});
    }

    @Override
    public void updateInfo(String etag, long sofar, long total, int id, int connectionCount) {
        // Stores sofar, total, etag and connection count in one update and leaves status
        // untouched.
        ContentValues contentValues = new ContentValues();
        contentValues.put("sofar", Long.valueOf(sofar));
        contentValues.put("total", Long.valueOf(total));
        contentValues.put("etag", etag);
        contentValues.put("connectionCount", Integer.valueOf(connectionCount));
        updateRecord(id, contentValues);
    }

    /**
     * Upserts: updates the row when findDownload returns one for the id, otherwise inserts. A null
     * model is logged and ignored.
     */
    @Override
    public void updateDownload(DownloadTaskModel downloadRecord) {
        if (downloadRecord == null) {
            LogUtil.warn(this, "update but model == null!");
            return;
        }
        // The lookup costs a query and a full row read, and its result only chooses between update
        // and insert.
        DownloadTaskModel existing = findDownload(downloadRecord.id);
        SQLiteDatabase db = (SQLiteDatabase) this.target;
        if (existing != null) {
            db.update("filedownloader", downloadRecord.toContentValues(), "_id = ? ", new String[]{String.valueOf(downloadRecord.id)});
            return;
        }
        db.insert("filedownloader", null, downloadRecord.toContentValues());
    }

    @Override
    public ArrayList findConnections(int id) {
        ArrayList connections = new ArrayList();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = (SQLiteDatabase) this.target;
            int formatMode = DbFormat.mode;
            Locale locale = Locale.ENGLISH;
            cursor = db.rawQuery("SELECT * FROM filedownloaderConnection WHERE id = ?", new String[]{Integer.toString(id)});
            while (cursor.moveToNext()) {
                ConnectionRecord connectionRecord = new ConnectionRecord();
                connectionRecord.downloadId = id;
                connectionRecord.index = cursor.getInt(cursor.getColumnIndexOrThrow("connectionIndex"));
                connectionRecord.startOffset = cursor.getLong(cursor.getColumnIndexOrThrow("startOffset"));
                connectionRecord.currentOffset = cursor.getLong(cursor.getColumnIndexOrThrow("currentOffset"));
                connectionRecord.endOffset = cursor.getLong(cursor.getColumnIndexOrThrow("endOffset"));
                connections.add(connectionRecord);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return connections;
    }

    /**
     * When mobile data use is off (IS_USE_MOBILE_DATA false), the link still starts if auto
     * download is on and the app is in the background. Otherwise a reminder dialog asks first. If
     * no live activity can show it, the link is dropped.
     */
    public void confirmAndStart(String link, boolean isAuto) {
        // When e_2.o returns false the preferences are not read at all and the link is routed at
        // once.
        if (!com.bumptech.glide.e_2.o()) {
            routeLink(link, isAuto);
            return;
        }
        PrefsStore prefsStore = PrefsHolder.prefs;
        // Read before the mobile-data check but used only when that check does not route the link;
        // the defaults are false for auto download and true for mobile data.
        boolean autoDownload = prefsStore.getBoolean2("IS_AUTO_DOWNLOAD", false);
        if (prefsStore.getBoolean2("IS_USE_MOBILE_DATA", true)) {
            routeLink(link, isAuto);
            return;
        }
        if (autoDownload && AppForeground.InstanceHolder.INSTANCE.inBackground) {
            routeLink(link, isAuto);
            return;
        }
        try {
            ResourceHelper resourceProvider = app.resources.AppResources.ResourceHolder;
            FragmentActivity activity = ResourceHelper.getTopActivity();
            if (CommonHelper.isActivityAlive(activity)) {
                TipsDialog tipsDialog = new TipsDialog(activity);
                tipsDialog.setTitle(R.string.reminder);
                tipsDialog.setHtmlContent(resourceProvider.getString(R.string.mobile_data_download_tips2), MessageType.INTERNAL);
                // The OK listener is given this dispatcher, the link and isAuto, while the cancel
                // listener receives only the dialog.
                tipsDialog.setOkButton(R.string.continue_download, new DialogActionClickListener(this, link, isAuto, tipsDialog, 1));
                tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 0));
                tipsDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the MediaRequest held as target and returns that same object. A NaN startTime
     * passes, since only a real negative value is rejected; playbackDuration must not be NaN but
     * may be negative or infinite; preloadTime must be a non-NaN value of zero or more. For
     * example startTime NaN, playbackDuration positive infinity and preloadTime 0.0 all pass.
     */
    public MediaRequest build() {
        MediaRequest mediaRequest = (MediaRequest) this.target;
        // Requests built through the JSON constructor also pass through this check, since that
        // constructor adds no media check in this class.
        if (mediaRequest.media == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        if (!Double.isNaN(mediaRequest.startTime) && mediaRequest.startTime < 0.0d) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(mediaRequest.playbackDuration)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        if (Double.isNaN(mediaRequest.preloadTime) || mediaRequest.preloadTime < 0.0d) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return mediaRequest;
    }

    /**
     * onStart is always reported first. When the check below fails, the link ends at onError
     * with code 420.
     */
    public void handleStoryLink(boolean showProgress, boolean isBackground, boolean isAuto, String link) {
        // Target must be the AddLinkHandler of a kind 5 instance; its callback is cast to
        // AddLinkCallback for the start and error reports.
        AddLinkHandler addLinkHandler = (AddLinkHandler) this.target;
        addLinkHandler.getClass();
        AddDownloadLinkModel addDownloadLinkModel = new AddDownloadLinkModel();
        addDownloadLinkModel.setLink(link);
        AddLinkCallback addLinkCallback = (AddLinkCallback) addLinkHandler.callback;
        addLinkCallback.onStart(addDownloadLinkModel);
        if (!com.bumptech.glide.e_2.l()) {
            addLinkCallback.onError(420, app.resources.AppResources.ResourceHolder.getString(R.string.no_network), addDownloadLinkModel);
            return;
        }
        LinkIDModel linkIDModel = null;
        // Ids are looked for only when f.i lets the link through; otherwise linkIDModel stays null
        // and the generic highlight request below runs.
        if (!kotlin.reflect.f.i(link)) {
            try {
                // story_media_id=first_second yields two digit groups, each possibly empty.
                // Without a session cookie the second group is preferred, with one the first; the
                // other group is the fallback. Group two is always marked as a user id and group
                // one as a media id. Example: story_media_id=111_222 gives 222 as a user id
                // without a cookie and 111 as a media id with one, when f.i passes both groups.
                Matcher matcher = Pattern.compile("story_media_id=([\\d]*)_([\\d]*)").matcher(link);
                if (matcher.find()) {
                    String secondId = matcher.group(2);
                    String firstId = matcher.group(1);
                    LoginSessionManager sessionManager = SessionHolder.session;
                    boolean hasSession = LoginSessionManager.hasSessionCookie(sessionManager.cookieCache);
                    if (!hasSession && !kotlin.reflect.f.i(secondId)) {
                        linkIDModel = new LinkIDModel(secondId, true);
                    } else if (hasSession && !kotlin.reflect.f.i(firstId)) {
                        linkIDModel = new LinkIDModel(firstId, false);
                    } else if (hasSession) {
                        if (!kotlin.reflect.f.i(secondId)) {
                            linkIDModel = new LinkIDModel(secondId, true);
                        }
                    } else if (!kotlin.reflect.f.i(firstId)) {
                        linkIDModel = new LinkIDModel(firstId, false);
                    }
                }
                // A highlights path is used only when the story_media_id step produced nothing;
                // for example highlights/555 gives a media id of 555.
                Matcher highlightMatcher = Pattern.compile("highlights/([\\d]*)").matcher(link);
                if (linkIDModel == null && highlightMatcher.find()) {
                    String highlightId = highlightMatcher.group(1);
                    if (!kotlin.reflect.f.i(highlightId)) {
                        linkIDModel = new LinkIDModel(highlightId, false);
                    }
                }
            } catch (Exception e) {
                // Any exception while matching discards a partial result, so the generic request
                // below still runs.
                e.printStackTrace();
                linkIDModel = null;
            }
        }
        if (linkIDModel != null) {
            String mediaID = linkIDModel.getMediaID();
            // A user id goes to the user-story request and a media id to the highlight request
            // with that id; an id that f.i rejects falls through to the generic request.
            if (linkIDModel.isUserID()) {
                if (!kotlin.reflect.f.i(mediaID)) {
                    AddUserCallback addUserCallback = new AddUserCallback(addLinkHandler, addDownloadLinkModel, 1);
                    ApiClient apiClient = new ApiClient(null, addUserCallback);
                    UserStoryRequest userStoryRequest = new UserStoryRequest(apiClient, mediaID);
                    InstagramApiClient instagramApiClient = new InstagramApiClient(apiClient.activity, userStoryRequest);
                    // Each path gives its task to the shared session's getCookieMap instead of
                    // running it directly.
                    SessionHolder.session.getCookieMap(new TaskRunnable(4, instagramApiClient));
                    return;
                }
            } else if (!kotlin.reflect.f.i(mediaID)) {
                AddStoryCallback addStoryCallback = new AddStoryCallback(addLinkHandler, addDownloadLinkModel, link, showProgress, isBackground, isAuto);
                ApiClient apiClient2 = new ApiClient(null, addStoryCallback);
                SessionHolder.session.getCookieMap(new HighlightRequestTask(apiClient2, link, mediaID, 0));
                return;
            }
        }
        // Fallback when no usable id was found: the highlight request is sent with an empty media
        // id, leaving the link itself as its main input.
        AddStoryCallback addStoryCallback2 = new AddStoryCallback(addLinkHandler, addDownloadLinkModel, link, showProgress, isBackground, isAuto);
        ApiClient apiClient3 = new ApiClient(null, addStoryCallback2);
        SessionHolder.session.getCookieMap(new HighlightRequestTask(apiClient3, link, "", 0));
    }

    public void handleReelLink(boolean showProgress, boolean isBackground, boolean isAuto, String link) {
        AddLinkHandler addLinkHandler = (AddLinkHandler) this.target;
        addLinkHandler.getClass();
        AddDownloadLinkModel addDownloadLinkModel = new AddDownloadLinkModel();
        addDownloadLinkModel.setLink(link);
        ((AddLinkCallback) addLinkHandler.callback).onStart(addDownloadLinkModel);
        if (Uri.parse(link).getPathSegments().size() <= 1) {
            ((AddLinkCallback) addLinkHandler.callback).onError(333, com.bumptech.glide.d_2.b(), addDownloadLinkModel);
            return;
        }
        AddReelCallback addReelCallback = new AddReelCallback(addLinkHandler, addDownloadLinkModel, showProgress, isBackground, isAuto);
        InstagramApiClient instagramApiClient = new InstagramApiClient(null, addReelCallback);
        // A dialog is asked for only in the foreground: isBackground true gives showDialog false.
        boolean showDialog = !isBackground;
        // state is set to 0 on the new client before the request is enqueued.
        instagramApiClient.state = 0;
        List<String> pathSegments = Uri.parse(link).getPathSegments();
        if (pathSegments.size() > 1) {
            instagramApiClient.enqueueDownload(link, link, pathSegments.get(1), showDialog, true);
        }
    }

    public void handleTvLink(boolean showProgress, boolean isBackground, boolean isAuto, String link) {
        AddLinkHandler addLinkHandler = (AddLinkHandler) this.target;
        addLinkHandler.getClass();
        AddDownloadLinkModel addDownloadLinkModel = new AddDownloadLinkModel();
        addDownloadLinkModel.setLink(link);
        // Segments are taken before onStart here, so a link that fails to parse throws before any
        // start report.
        List<String> pathSegments = Uri.parse(link).getPathSegments();
        ((AddLinkCallback) addLinkHandler.callback).onStart(addDownloadLinkModel);
        if (pathSegments.size() <= 1) {
            ((AddLinkCallback) addLinkHandler.callback).onError(333, com.bumptech.glide.d_2.b(), addDownloadLinkModel);
            return;
        }
        String segment = pathSegments.get(1);
        AddTvCallback addTvCallback = new AddTvCallback(addLinkHandler, addDownloadLinkModel, link, showProgress, isBackground, isAuto);
        ApiClient apiClient = new ApiClient(null, addTvCallback);
        SessionHolder.session.getCookieMap(new StoryFetchTask(apiClient, segment, "ONLY_SHOW_NETWORKD_DATA", 0L, 0));
    }

    public void handleAddUser(String link) {
        AddLinkHandler addLinkHandler = (AddLinkHandler) this.target;
        addLinkHandler.getClass();
        AddDownloadLinkModel addDownloadLinkModel = new AddDownloadLinkModel();
        addDownloadLinkModel.setLink(link);
        addDownloadLinkModel.setUser(true);
        ((AddLinkCallback) addLinkHandler.callback).onStart(addDownloadLinkModel);
        List<String> pathSegments = Uri.parse(link).getPathSegments();
        if (pathSegments.size() > 0) {
            String userName = pathSegments.get(0);
            AddUserCallback addUserCallback = new AddUserCallback(addLinkHandler, addDownloadLinkModel, 0);
            ApiClient apiClient = new ApiClient(null, addUserCallback);
            // ProfileRequestTask of kind 1 carries the name and reports through AddUserCallback of
            // kind 0; the user-story path in handleStoryLink uses kind 1 of that callback.
            SessionHolder.session.getCookieMap(new ProfileRequestTask(apiClient, userName, 1));
            return;
        }
        ((AddLinkCallback) addLinkHandler.callback).onError(333, com.bumptech.glide.d_2.b(), addDownloadLinkModel);
    }

    /**
     * A single url is parsed right away by a MediaTask on the executor, with a
     * DownloadResultCallback of kind 2 on this dispatcher for the result. Two or more urls, or
     * none, take the batch path: the stopped flag is cleared, running state refreshed, each url
     * recorded in pendingUrls, and ActionRunnable kind 0 run with the whole list.
     */
    public void handleSharedUrls(ArrayList urls) {
        if (urls.size() == 1) {
            String url = (String) urls.get(0);
            // prepare is called before the task is submitted, as startDownloadWithDialog also does
            // first.
            ConfigHolder.instance.prepare();
            DownloadResultCallback downloadResultCallback = new DownloadResultCallback(this, url, 2);
            Pattern linkPattern = InstagramLinkUtils.httpUrlPattern;
            int poolSize = TaskExecutor.poolSize;
            TaskExecutor.instance.submit(new MediaTask(url, downloadResultCallback, 6));
            return;
        }
        SettingsHolder.settings.stopped = false;
        DownloadManager2 downloadManager = ConfigHolder.instance;
        downloadManager.refreshRunningState();
        if (urls.size() > 0) {
            for (String link : (ArrayList<String>) urls) {
                try {
                    Uri parsed = Uri.parse(link);
                    String key = parsed.getScheme() + "://" + parsed.getHost() + parsed.getPath();
                    downloadManager.pendingUrls.put(key, key);
                } catch (Exception e) {
                    // A link that fails to parse gets no key but stays in the list given to
                    // ActionRunnable.
                    e.printStackTrace();
                }
            }
        }
        int poolSize = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new ActionRunnable(this, urls, 0));
    }

    /**
     * Like confirmAndStart but for a ready model: when e_2.o is false, or mobile data use is
     * allowed (default true), startDownload runs at once. Otherwise the reminder dialog's OK
     * button passes the model and both flags to DownloadClickListener; there is no auto-download
     * exception, and without a live activity nothing starts.
     */
    public void startDownloadWithDialog(DownloadModel downloadModel, boolean allowDialog, boolean isAuto) {
        // prepare runs before any branch, whether or not the download ends up starting.
        ConfigHolder.instance.prepare();
        if (!com.bumptech.glide.e_2.o()) {
            startDownload(downloadModel, allowDialog, isAuto);
            return;
        }
        if (PrefsHolder.prefs.getBoolean2("IS_USE_MOBILE_DATA", true)) {
            startDownload(downloadModel, allowDialog, isAuto);
            return;
        }
        try {
            ResourceHelper resourceProvider = app.resources.AppResources.ResourceHolder;
            FragmentActivity activity = ResourceHelper.getTopActivity();
            if (CommonHelper.isActivityAlive(activity)) {
                TipsDialog tipsDialog = new TipsDialog(activity);
                tipsDialog.setTitle(R.string.reminder);
                tipsDialog.setHtmlContent(resourceProvider.getString(R.string.mobile_data_download_tips2), MessageType.INTERNAL);
                tipsDialog.setOkButton(R.string.continue_download, new DownloadClickListener(this, downloadModel, allowDialog, isAuto, tipsDialog));
                tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 3));
                tipsDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a handler from the first path segment. The switch compares hashCode first and then
     * equals, so a segment that only shares a hash still ends at 65535. p, tv and reel go to
     * handleReelLink; stories goes to handleStoryLink when the second segment is highlights and to
     * handleTvLink otherwise; s goes to handleStoryLink; anything else counts as a profile when it
     * is the only segment or is followed by profilecard, and as a reel otherwise. Every route
     * passes showProgress true and isBackground false.
     */
    public void routeLink(String link, boolean isAuto) {
        try {
            List<String> pathSegments = Uri.parse(link).getPathSegments();
            if (pathSegments != null) {
                // Starts at 4, the value for s, which is why that case only breaks; 65535 is the
                // char maximum and marks no match.
                char linkType = 4;
                if (pathSegments.size() > 0) {
                    String firstSegment = pathSegments.get(0);
                    if (kotlin.reflect.f.i(firstSegment)) {
                        return;
                    }
                    switch (firstSegment.hashCode()) {
                        case -1884266413:
                            if (firstSegment.equals("stories")) {
                                linkType = 3;
                                break;
                            }
                            linkType = 65535;
                            break;
                        case 112:
                            if (firstSegment.equals("p")) {
                                linkType = 0;
                                break;
                            }
                            linkType = 65535;
                            break;
                        case 115:
                            if (firstSegment.equals("s")) {
                                break;
                            }
                            linkType = 65535;
                            break;
                        case 3496474:
                            if (firstSegment.equals("reel")) {
                                linkType = 2;
                                break;
                            }
                            linkType = 65535;
                            break;
                        case 3714:
                            if (firstSegment.equals("tv")) {
                                linkType = 1;
                                break;
                            }
                            linkType = 65535;
                            break;
                        default:
                            linkType = 65535;
                            break;
                    }
                    if (linkType != 0 && linkType != 1 && linkType != 2) {
                        if (linkType != 3) {
                            if (linkType != 4) {
                                // Reached only for 65535, where pathSegments is already known to
                                // be non-empty.
                                if (pathSegments.size() > 0) {
                                    if (pathSegments.size() == 1) {
                                        handleAddUser(link);
                                        return;
                                    } else if (pathSegments.size() > 1) {
                                        String secondSegment = pathSegments.get(1);
                                        if (!kotlin.reflect.f.i(secondSegment) && secondSegment.equals("profilecard")) {
                                            handleAddUser(link);
                                            return;
                                        }
                                    }
                                }
                                handleReelLink(true, false, isAuto, link);
                                return;
                            }
                            handleStoryLink(true, false, isAuto, link);
                            return;
                        }
                        String storySegment = pathSegments.get(1);
                        if (!kotlin.reflect.f.i(storySegment) && storySegment.equals("highlights")) {
                            handleStoryLink(true, false, isAuto, link);
                            return;
                        }
                        handleTvLink(true, false, isAuto, link);
                        return;
                    }
                    handleReelLink(true, false, isAuto, link);
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown by a handler, is printed and the link is
            // dropped.
            e.printStackTrace();
        }
    }

    /**
     * Target must be a FragmentController; runs its queued fragment transactions now.
     */
    public void executePendingFragments() {
        ((androidx.fragment.app.FragmentController) this.target).execPendingActions();
    }

    /**
     * Hands out an id in 0..maxId and advances the stored counter; the class-level lock keeps two
     * callers in this process from taking the same id. The value D returns for
     * next_job_scheduler_id, or 0 when that is null, is the candidate, and the value after it is
     * written back with H. Example: stored 5 with maxId 10 stores 6 and returns 5; stored 11 with
     * maxId 10 stores 12, then 1, and returns 0; a missing value returns 0 and stores 1.
     */
    public int nextJobSchedulerId(int maxId) {
        int nextId;
        synchronized (DownloadDispatcher.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.target;
            workDatabase.c();
            int currentId;
            try {
                Long storedId = workDatabase.j().D("next_job_scheduler_id");
                nextId = 0;
                if (storedId != null) {
                    currentId = storedId.intValue();
                } else {
                    currentId = 0;
                }
                // Integer.MAX_VALUE is followed by 0, so the counter never steps into negative
                // ids.
                int followingId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                workDatabase.j().H(new Preference("next_job_scheduler_id", followingId));
                workDatabase.h();
            } finally {
                // f is reached in finally, whether or not the read and write succeed.
                workDatabase.f();
            }
            // An out-of-range candidate restarts the counter: 0 is returned and 1 stored, so the
            // next call gets 1 when maxId allows it.
            if (currentId >= 0 && currentId <= maxId) {
                nextId = currentId;
            } else {
                ((WorkDatabase) this.target).j().H(new Preference("next_job_scheduler_id", 1));
            }
        }
        return nextId;
    }

    /**
     * Returns false for every item, so selection is never reported as consumed; the cast and
     * getClass only check that target is a non-null NavigationView.
     */
    @Override
    public boolean onNavigationItemSelected(NavigationMenu navigationMenu, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    @Override
    public void onNavigationClosed(NavigationMenu navigationMenu) {
    }

    @Override
    public void cropThumbnail(Bitmap bitmap) {
        CastLogger logger = ImageTarget.LOGGER;
        Bitmap cropped = null;
        // A null bitmap is not an error: onBitmap then receives null.
        if (bitmap != null) {
            // Draw the bitmap centered vertically into a 16:9 frame of the same width
            int width = bitmap.getWidth();
            float widthF = width;
            int height = bitmap.getHeight();
            // Example: a 1600×1200 bitmap gives targetHeight (int)(900 + 0.5) = 900 and top -150,
            // so the source is drawn from y -150 to 1050 and 150 rows are cut from top and bottom;
            // a 1600×600 bitmap gives top 150, leaving 150-row bands above and below.
            int targetHeight = (int) (9.0f * widthF / 16.0f + 0.5f);
            float top = (targetHeight - height) / 2.0f;
            RectF destination = new RectF(0.0f, top, widthF, height + top);
            Bitmap.Config config = bitmap.getConfig();
            // A bitmap without a config falls back to ARGB_8888 so createBitmap gets a valid one.
            cropped = Bitmap.createBitmap(width, targetHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
            // With a null source rect the whole bitmap is scaled into destination; since the
            // widths match, only the vertical placement changes.
            new Canvas(cropped).drawBitmap(bitmap, null, destination, null);
        }
        ((ImageTarget) this.target).onBitmap(cropped, 0);
    }

    /**
     * ContentInfo accessors for kind 7, reading straight through to the wrapped platform object.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getContentSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public String toString() {
        // Only kind 7 gets a custom form, ContentInfoCompat{...} around the wrapped object's own
        // text; every other kind uses Object's default.
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Receives the flags bundle and sets up cast analytics from it, only when T.j is set. The
     * session analytics mode comes from FLAG_CLIENT_SESSION_ANALYTICS_MODE when that key exists,
     * else 1 when FLAG_CLIENT_SESSION_ANALYTICS_ENABLED is true, else 0. A nonzero mode requests
     * the status-code dictionaries, and feature-usage analytics loads its stored state.
     */
    @Override
    public void onSuccess(Object obj) {
        CastHolder castHolder = (CastHolder) this.target;
        Bundle bundle = (Bundle) obj;
        if (T.j) {
            Context context = castHolder.context;
            CastClient castClient = castHolder.castClient;
            SessionSettings sessionSettings = castHolder.sessionSettings;
            com.google.android.gms.internal.cast.t_2 sessionTracker = castHolder.sessionTracker;
            com.google.android.gms.internal.cast.d_2 eventHandler = castHolder.eventHandler;
            T analytics = new T(context, castClient, sessionSettings, sessionTracker, eventHandler);
            boolean containsKey = bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE");
            int defaultUploadMode = 1;
            int analyticsMode;
            if (containsKey) {
                // An explicit mode wins even when it is 0, so a mode key of 0 overrides an enabled
                // flag.
                analyticsMode = bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
            } else if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED")
                    && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) {
                analyticsMode = 1;
            } else {
                analyticsMode = 0;
            }
            boolean featureUsageEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
            // Mode 0 with feature-usage analytics off leaves nothing to set up, so the method
            // returns before the transport is fetched or preferences are opened.
            if (analyticsMode == 0) {
                if (!featureUsageEnabled) {
                    return;
                }
                featureUsageEnabled = true;
                analyticsMode = 0;
            }
            String packageName = context.getPackageName();
            Locale locale = Locale.ROOT;
            // Per-app preferences file, for example com.example.app.client_cast_analytics_data for
            // package com.example.app.
            String prefsName = StringConcat.concat(packageName, ".client_cast_analytics_data");
            // getLong yields 0 for a missing key, so without FLAG_FIRELOG_UPLOAD_MODE field h gets
            // 1; any nonzero value gives 2.
            analytics.h = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") != 0L ? 2 : defaultUploadMode;
            EventTransport.initialize(context);
            analytics.g = EventTransport.getInstance().newFactory(EncodingHolder.DEFAULT).getTransport("CAST_SENDER_SDK", new ProtoEncoding("proto"), F_2.s);
            // The bucket size changes only when its key is present; otherwise e keeps the value
            // T's constructor gave it.
            if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                analytics.e = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
            }
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
            if (analyticsMode != 0) {
                String[] dictionaryKeys = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                        "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                ApiCallBuilder apiCallBuilder = ApiCallBuilder.builder();
                // The request's execute step is a kind 11 dispatcher holding the two dictionary
                // names; its accept writes them into the parcel sent to the cast service.
                apiCallBuilder.execute = new DownloadDispatcher(castClient, dictionaryKeys);
                apiCallBuilder.features = new FeatureSpec[]{FeatureFlags.DICTIONARY};
                apiCallBuilder.autoResolve = false;
                apiCallBuilder.methodKey = 8426;
                TaskResult dictionaryTask = castClient.runTask(0, apiCallBuilder.build());
                OverrideFutureCallback overrideFutureCallback = new OverrideFutureCallback(analyticsMode, analytics, packageName, sharedPreferences);
                dictionaryTask.getClass();
                // OverrideFutureCallback is registered as the dictionary task's success listener
                // and carries the mode, analytics object, package name and preferences.
                dictionaryTask.addOnSuccessListener(app.resources.AppResources.ResourceHolder, overrideFutureCallback);
            }
            if (featureUsageEnabled) {
                PrefsUtil.checkNotNull(sharedPreferences);
                CastLogger logger = I0_2.i;
                I0_2 usageTracker;
                // The tracker is created once per process under the class lock and reused; later
                // calls keep the preferences, analytics and package from the first creation.
                synchronized (I0_2.class) {
                    if (I0_2.k == null) {
                        I0_2.k = new I0_2(sharedPreferences, analytics, packageName);
                    }
                    usageTracker = I0_2.k;
                }
                HashSet detectedFeatures = usageTracker.f;
                SharedPreferences usagePrefs = usageTracker.b;
                String storedSdkVersion = usagePrefs.getString("feature_usage_sdk_version", null);
                String storedPackageName = usagePrefs.getString("feature_usage_package_name", null);
                // Both in-memory sets and the last report time are reset before being refilled
                // from preferences, so repeated calls do not pile up old entries.
                detectedFeatures.clear();
                HashSet reportedFeatures = usageTracker.g;
                reportedFeatures.clear();
                usageTracker.h = 0L;
                String sdkVersion = I0_2.j;
                boolean sameVersion = sdkVersion.equals(storedSdkVersion);
                String trackerPackageName = usageTracker.c;
                // Stored state is kept only when both the stored SDK version and package name
                // match; otherwise every feature_usage_timestamp_ key and the last report time are
                // removed and the current pair is saved.
                if (sameVersion && trackerPackageName.equals(storedPackageName)) {
                    usageTracker.h = usagePrefs.getLong("feature_usage_last_report_time", 0L);
                    long currentTimeMillis = System.currentTimeMillis();
                    HashSet staleKeys = new HashSet<>();
                    for (String key : usagePrefs.getAll().keySet()) {
                        // Both feature prefixes are 41 characters long, 24 for
                        // feature_usage_timestamp_ plus 17, so substring(41) leaves the feature
                        // name for I0_2.b; a null result from it is skipped.
                        if (key.startsWith("feature_usage_timestamp_")) {
                            // A timestamp of 0 is never counted as stale.
                            long timestamp = usagePrefs.getLong(key, 0L);
                            // Entries older than 14 days are dropped
                            if (timestamp != 0L && currentTimeMillis - timestamp > 1209600000L) {
                                staleKeys.add(key);
                                continue;
                            }
                            if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                i0_2 usedFeature = I0_2.b(key.substring(41));
                                if (usedFeature != null) {
                                    // A reported feature is also added as detected, so after
                                    // loading detectedFeatures contains every entry of
                                    // reportedFeatures.
                                    reportedFeatures.add(usedFeature);
                                    detectedFeatures.add(usedFeature);
                                }
                                continue;
                            }
                            if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                i0_2 usedFeature = I0_2.b(key.substring(41));
                                if (usedFeature != null) {
                                    detectedFeatures.add(usedFeature);
                                }
                            }
                        }
                    }
                    // Stale keys are collected during the scan and passed to c in one call
                    // afterwards.
                    usageTracker.c(staleKeys);
                    PrefsUtil.checkNotNull(usageTracker.e);
                    PrefsUtil.checkNotNull(usageTracker.d);
                    usageTracker.e.post(usageTracker.d);
                } else {
                    HashSet staleKeys = new HashSet<>();
                    for (String key : usagePrefs.getAll().keySet()) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            staleKeys.add(key);
                        }
                    }
                    // The last report time is cleared along with the timestamp keys, so a new
                    // version or package starts from zero.
                    staleKeys.add("feature_usage_last_report_time");
                    usageTracker.c(staleKeys);
                    usagePrefs.edit().putString("feature_usage_sdk_version", sdkVersion).putString("feature_usage_package_name", trackerPackageName)
                            .apply();
                }
                // Reached on both the kept and the reset path.
                I0_2.a(i0_2.CAST_CONTEXT);
                return;
            }
        }
    }

    @Override
    public void onEvent(int id) {
    }

    @Override
    public void onWait(int id) {
    }

    /**
     * Turns the external offer activity result into a response for the waiting ResultReceiver and
     * finishes the proxy activity on every path. A resultCode other than -1, the platform's
     * RESULT_OK, is logged and adds an error reason and details to the extras, creating a Bundle
     * when the intent had none. The billing response code comes from q_2.e on the intent, is sent
     * with the extras, and is logged when nonzero.
     */
    @Override
    public void handleBillingResult(Object obj) {
        BillingResultHolder billingResultHolder = (BillingResultHolder) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        int responseCode;
        proxyBillingActivityV2.getClass();
        Intent intent = billingResultHolder.data;
        // With no intent and RESULT_OK, extras stay null and the receiver gets a null bundle.
        Bundle extras = intent == null ? null : intent.getExtras();
        int resultCode = billingResultHolder.resultCode;
        if (resultCode != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            StringBuilder sb = new StringBuilder(66);
            sb.append("External offer flow finished with resultCode: ");
            sb.append(resultCode);
            com.google.android.gms.internal.play_billing.q_2.h("ProxyBillingActivityV2", sb.toString());
            extras.putInt("INTERNAL_LOG_ERROR_REASON", b1_2.ERROR_IN_ACTIVITY_RESULT.zza());
            StringBuilder sb2 = new StringBuilder(76);
            sb2.append("External offer flow finished with error resultCode: ");
            sb2.append(resultCode);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", sb2.toString());
        }
        responseCode = com.google.android.gms.internal.play_billing.q_2.e("ProxyBillingActivityV2", intent).a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.T;
        // Without a receiver the result is only logged; the activity still finishes below.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras);
        } else {
            com.google.android.gms.internal.play_billing.q_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (responseCode != 0) {
            StringBuilder sb3 = new StringBuilder(76);
            sb3.append("External offer flow finished with billing responseCode: ");
            sb3.append(responseCode);
            com.google.android.gms.internal.play_billing.q_2.h("ProxyBillingActivityV2", sb3.toString());
        }
        // finish runs after every branch, so the proxy activity does not stay open once a result
        // arrives.
        proxyBillingActivityV2.finish();
    }

    /**
     * Passes successful and cancelled tasks through unchanged. An ApiException with status 43001,
     * 43002, 43003 or 17 switches to the scheduler's fallback task; 43000 and 15 become new failed
     * tasks whose messages speak of an internal error and a time-out. Any other failure, including
     * one that is not an ApiException, is returned as is.
     */
    @Override
    public Object handleAppSetIdResult(TaskResult taskResult) {
        DownloadScheduler downloadScheduler = (DownloadScheduler) this.target;
        if (taskResult.isSuccessful()) {
            return taskResult;
        }
        if (!taskResult.canceled) {
            Exception exception = taskResult.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).status.statusCode;
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return downloadScheduler.fallback.getTask();
                }
                if (statusCode == 43000) {
                    Exception internalError = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    TaskResult failedTask = new TaskResult();
                    failedTask.setException(internalError);
                    return failedTask;
                } else if (statusCode == 15) {
                    Exception timeoutError = new Exception("The operation to get app set ID timed out. Please try again later.");
                    TaskResult failedTask2 = new TaskResult();
                    failedTask2.setException(timeoutError);
                    return failedTask2;
                }
            }
        }
        return taskResult;
    }

    /**
     * Drops the failure when the requesting activity is already destroyed; otherwise posts an
     * ActionRunnable of kind 17 with the IOException to AppResources.ResourceHolder. A null
     * activity does not count as destroyed, so the failure is still posted.
     */
    @Override
    public void onFailure(Call httpCall, IOException iOException) {
        Activity activity = (FragmentActivity) ((SuggestRequestBuilder) this.target).activity;
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        app.resources.AppResources.ResourceHolder.post(new ActionRunnable(this, iOException, 17));
    }

    /**
     * Unescapes the response body, pulls the suggestion list out with suggestPattern and
     * itemPattern, rebuilds it as JSON, parses it into a SearchSuggestModel and posts one outcome:
     * ActionRunnable 15 for a non-empty model, SuggestTask 1 for no items, SuggestTask 2 when Gson
     * returns null, and ActionRunnable 16 on an exception. A null body or no pattern match posts
     * nothing.
     */
    @Override
    public void onResponse(Call httpCall, Response searchResponse) throws IOException {
        SuggestRequestBuilder suggestRequestBuilder = (SuggestRequestBuilder) this.target;
        Activity activity = (FragmentActivity) suggestRequestBuilder.activity;
        if (activity != null && activity.isDestroyed()) {
            // The body is not read on this path, so the response is closed here to release it.
            searchResponse.close();
            return;
        }
        if (activity == null || !activity.isDestroyed()) {
            ResponseBody responseText = searchResponse.body();
            if (responseText == null) {
                return;
            }
            // string() reads the whole body into memory and closes it.
            String raw = responseText.string();
            String decoded;
            // Turns backslash escapes (unicode, tab, CR, LF, form feed) in the body into plain characters
            try {
                int length = raw.length();
                StringBuilder unescaped = new StringBuilder(length);
                int index = 0;
                while (index < length) {
                    int next = index + 1;
                    char current = raw.charAt(index);
                    if (current == '\\') {
                        index += 2;
                        char escaped = raw.charAt(next);
                        if (escaped == 'u') {
                            int value = 0;
                            for (int digit = 0; digit < 4; digit++) {
                                // Hex digits of either case are accepted; a non-hex digit throws,
                                // and a body ending inside an escape throws
                                // StringIndexOutOfBoundsException from charAt, both caught below.
                                char hex = raw.charAt(index++);
                                if (hex >= '0' && hex <= '9') {
                                    // Each digit shifts the value four bits: 0, 0, 4, 1 builds
                                    // 0x41, which is 65.
                                    value = (value << 4) + hex - '0';
                                } else if (hex >= 'A' && hex <= 'F') {
                                    value = (value << 4) + 10 + hex - 'A';
                                } else if (hex >= 'a' && hex <= 'f') {
                                    value = (value << 4) + 10 + hex - 'a';
                                } else {
                                    throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                                }
                            }
                            unescaped.append((char) value);
                            continue;
                        }
                        if (escaped == 't') {
                            escaped = '\t';
                        } else if (escaped == 'r') {
                            escaped = '\r';
                        } else if (escaped == 'n') {
                            escaped = '\n';
                        } else if (escaped == 'f') {
                            escaped = '\f';
                        }
                        unescaped.append(escaped);
                        continue;
                    }
                    unescaped.append(current);
                    index = next;
                }
                decoded = unescaped.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // A malformed body leaves decoded null instead of failing the callback.
                decoded = null;
            }
            if (kotlin.reflect.f.i(decoded)) {
                return;
            }
            Matcher matcher = ((Pattern) suggestRequestBuilder.suggestPattern).matcher(decoded);
            if (matcher.find()) {
                String group = matcher.group(1);
                try {
                    // group holds the query before its first comma and the item list from two
                    // characters after it; the query keeps its own quotes, since none are added.
                    // Example: for "abc", [["abc one",0],["abc two",0]] the query part becomes
                    // "q":"abc" and the list text runs from the first [ to the last ].
                    int commaIndex = group.indexOf(",");
                    String query = "\"q\":" + group.substring(0, commaIndex);
                    // Splitting on [ yields empty leading pieces and one piece per item, such as
                    // "abc one",0],; each piece that itemPattern matches adds {"q":"<group 1>"}
                    // followed by a comma.
                    String[] split = group.substring(commaIndex + 2, group.lastIndexOf("]") + 1).split("\\[");
                    StringBuilder sb = new StringBuilder();
                    sb.append("\"g\":[");
                    for (int i = 0; i < split.length; i++) {
                        String item = split[i];
                        Matcher itemMatcher = ((Pattern) suggestRequestBuilder.itemPattern).matcher(item);
                        if (itemMatcher.find()) {
                            sb.append("{");
                            String suggestion = itemMatcher.group(1);
                            sb.append("\"q\":\"");
                            sb.append(suggestion);
                            sb.append("\"");
                            sb.append("},");
                        }
                        // On the last piece a trailing comma is removed whether or not that piece
                        // matched, so the array closes without a dangling comma.
                        if (i == split.length - 1 && sb.charAt(sb.length() - 1) == ',') {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                    }
                    // If itemPattern yields abc one and abc two, the parsed text is
                    // {"q":"abc","g":[{"q":"abc one"},{"q":"abc two"}]}.
                    String json = "{" + query + "," + sb.append("]").toString() + "}";
                    SearchSuggestModel searchSuggestModel = (SearchSuggestModel) GsonHolder.gsonHolder.fromJson2(json, SearchSuggestModel.class);
                    if (searchSuggestModel != null) {
                        List<SearchItemModel> data = searchSuggestModel.getData();
                        // A missing or empty data list is reported through SuggestTask 1 rather
                        // than as a result.
                        if (data != null && data.size() != 0) {
                            app.resources.AppResources.ResourceHolder.post(new ActionRunnable(suggestRequestBuilder, searchSuggestModel, 15));
                            return;
                        }
                        app.resources.AppResources.ResourceHolder.post(new SuggestTask(suggestRequestBuilder, 1));
                    } else {
                        app.resources.AppResources.ResourceHolder.post(new SuggestTask(suggestRequestBuilder, 2));
                    }
                } catch (Exception e) {
                    app.resources.AppResources.ResourceHolder.post(new ActionRunnable(suggestRequestBuilder, e, 16));
                }
            }
        }
    }

    @Override
    public Object get() {
        // Returns target as is; for kind 17 that is the AtomicBoolean from the boolean
        // constructor, and for kind 28 the read-only options map.
        return this.target;
    }

    @Override
    public void refresh() {
        ((V_2) this.target).a();
    }

    /**
     * Builds a kind 3 request around mediaInfo with the constructor's fixed defaults, among them
     * NaN, positive infinity and 0.0. A null mediaInfo throws IllegalArgumentException with the
     * same message that build uses.
     */
    public DownloadDispatcher(MediaInfo mediaInfo) {
        this.kind = 3;
        MediaRequest mediaRequest = new MediaRequest(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
        if (mediaInfo != null) {
            this.target = mediaRequest;
            return;
        }
        throw new IllegalArgumentException("media cannot be null.");
    }

    /**
     * Sends a call to a remote service. Kind 11 writes the result callback, which wraps the
     * TaskCompletion, and then the names array into the parcel from D1 on the cast service and
     * passes it to q2 with code 7. Every other kind writes the interface token and a presence
     * flag, 0 for a null Parcelable or 1 followed by its contents, and sends transaction 1
     * one-way.
     */
    @Override
    public void accept(Object client, Object completion) {
        try {
            switch (this.kind) {
                case 11: {
                    ServiceClient serviceClient = (ServiceTask) client;
                    TaskCompletion taskCompletion = (TaskCompletion) completion;
                    ResultCallback resultCallback = new ResultCallback(2, taskCompletion);
                    com.google.android.gms.internal.cast.a_2 service = (CastService) serviceClient.getService();
                    Parcel parcel = service.D1();
                    com.google.android.gms.internal.cast.w_2.d(parcel, resultCallback);
                    parcel.writeStringArray((String[]) this.target);
                    service.q2(parcel, 7);
                    return;
                }
                default: {
                    ServiceClient serviceClient = (ServiceProxy) client;
                    TaskCompletion taskCompletion = (TaskCompletion) completion;
                    ServiceCarrier service = (ServiceCarrier) serviceClient.getService();
                    service.getClass();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    int parcelFlag = ParcelConstants.DEFAULT;
                    Parcelable data = (Parcelable) this.target;
                    if (data == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    }
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel and the call
                        // does not wait for the service.
                        service.remote.transact(1, parcel, null, 1);
                    } finally {
                        // The request parcel is recycled even when transact throws.
                        parcel.recycle();
                    }
                    // The completion gets null right after the one-way send, since no result comes
                    // back.
                    taskCompletion.setResult(null);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves accept as is through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a kind 3 request from JSON; a JSONException from MediaRequest's parsing passes out to
     * the caller.
     */
    public DownloadDispatcher(JSONObject jSONObject) throws JSONException {
        this.kind = 3;
        this.target = new MediaRequest(jSONObject);
    }

    public DownloadDispatcher(com.bumptech.glide.g_2 options) {
        this.kind = 28;
        // options.a is copied into a new HashMap and wrapped read-only, so later changes to
        // options.a do not reach this instance and callers of get cannot modify it.
        this.target = Collections.unmodifiableMap(new HashMap(options.a));
    }

    public DownloadDispatcher(CastClient castClient, String[] names) {
        this.kind = 11;
        // Only names is stored as target; accept writes it into the parcel for kind 11.
        this.target = names;
    }

    public DownloadDispatcher(BillingWrapper billingWrapper) {
        this.kind = 25;
        // Keeps the wrapper's client cast to its concrete type; a client of another type throws
        // ClassCastException here.
        this.target = (com.google.android.gms.internal.play_billing.r_2) billingWrapper.client;
    }

    public DownloadDispatcher(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass throws NullPointerException on null, so a missing ContentInfo is refused at
        // construction.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public DownloadDispatcher(boolean initialValue) {
        this.kind = 17;
        // The flag starts at initialValue and is shared through get as a mutable AtomicBoolean.
        this.target = new AtomicBoolean(initialValue);
    }

    public DownloadDispatcher(AddLinkCallback addLinkCallback) {
        this.kind = 5;
        // The handler gets a fixed base address and kind 0; every handle method above casts target
        // to it.
        this.target = new AddLinkHandler(addLinkCallback, "https://www.instagram.com/", 0);
    }

    public DownloadDispatcher(TextView textView) {
        this.kind = 20;
        // Only the helper is kept; the TextView is reached through it.
        this.target = new EmojiTextViewHelper(textView);
    }

    // Rethrows any throwable (including checked ones) without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (E) thrown;
    }
}
