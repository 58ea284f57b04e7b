/*
 * Bundles one numeric kind with two untyped references, target and argument, and implements many
 * unrelated callback interfaces, so a single object can be handed to any of those APIs. Each
 * callback casts target and argument to the types it expects, and the methods that serve several
 * uses switch on kind to pick a branch. The callbacks cover consent-form display, loading a batch
 * of stored events with their metadata, setting up login web views from stored session values,
 * favourite toggles, download-history menu actions, analytics listener dispatch and event
 * deletion. All three fields are final and set only by the constructors. The creator must pair
 * each kind with the target and argument types its branch casts to, or the cast throws
 * ClassCastException when the callback fires.
 */
package app.instagram.events;

import components.SuggestRequest;

import transport.DownloadListener;
import transport.DownloadRequest;
import transport.TransportEvent;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import media3.internal.DefaultAnalyticsCollector;

import com.android.model.DownloadObjectModel;
import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.config.ActionDispatcher;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog2.TipsDialog;
import app.download.ui.DownloadHistoryAdapter;
import app.download.ui.DownloadListAdapter;
import app.listener2.LoginActivityListener;
import app.listener2.LoginIncognitoActionHandler;
import app.listener2.LoginSecondActionHandler;
import app.base.BaseDownloadActivity;
import app.ui.callbacks.MultiCallback;
import app.util.CommonHelper;

import components.ConfigListener;
import registry.ConfigSource;
import decoration.ItemDecorator;

import progress.ProgressEvent;
import progress.ProgressListener;
import app.request.HeaderConsumer;
import action.Listener;
import scheduling.EventDbHolder;
import callback.BooleanConsumer;
import consumers.ValueCallback;
import store.EdgeMediaToCaptionBeanCreator;
import store.EdgesBeanCreator;
import store.EventRecord;
import store.NoteBean2Creator;
import store.PagingInfo;
import executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;
import app.log.LogTag;
import app.adapter.RecyclerAdapter;
import app.dialog.DialogCallback;
import menu.MenuActionListener;
import menu.MenuItemData;
import priority.Priority;
import toast.ToastUtils;
import errors.ErrorCode;
import download.DownloadManagerHolder;
import app.resources.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.HeiglightsActivity;
import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.LoginIncognitoActivity;
import videodownloader.instagram.videosaver.LoginSecondActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.StartupActivity;
import videodownloader.instagram.videosaver.TagContentActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.utils.FavoriteTagTask;
import videodownloader.instagram.videosaver.utils.FavoriteUserTask;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

/**
 * Which interface method runs depends on the API the instance was passed to. Methods without a
 * switch read target and argument directly and behave the same for every kind.
 */
public final class TaggedCallback implements ConfigListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, ProgressListener, EdgeMediaToCaptionBeanCreator, BooleanConsumer, HeaderConsumer, Listener, ValueCallback, DialogCallback, MenuActionListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Selects the branch in the switching methods. The shown code tests 0, 2 to 11, 13, 17, 18,
     * 19, 24 and 27, and any other value falls to each switch's default branch.
     */
    public final int kind;
    /**
     * Usually the receiver of the forwarded call, such as an activity, adapter, store holder,
     * trace section name or analytics event time.
     */
    public final Object target;
    /**
     * Usually the payload for that call, such as a model object, request, list, map or web view.
     */
    public final Object argument;

    /**
     * Fixes kind 27, with the startup activity as target and the consent callback as argument,
     * which is the pairing onConsentInfoUpdateSuccess casts to.
     */
    public TaggedCallback(ActionDispatcher actionDispatcher, StartupActivity startupActivity, MultiCallback multiCallback) {
        this.kind = 27;
        this.target = startupActivity;
        this.argument = multiCallback;
    }

    /**
     * Kind 27: the consent information is up to date, so the consent form is loaded and shown
     * if required, and the startup callback runs once it is dismissed or not needed.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((StartupActivity) this.target, formError -> ((MultiCallback) this.argument).onConsentFormDismissed(formError));
    }

    /**
     * Fills one batch of up to pagingInfo.batchSize events. It first queries at the request's own
     * priority, then tops up from the other priorities in enum order until the batch is full. It
     * then reads all metadata rows for the collected ids in one query and merges them into the
     * matching events. For example, with batchSize 50 and 30 hits at the request's priority, the
     * next priority is asked for at most 20. If it returns 20, the next pass computes 0 and stops.
     */
    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        NoteBean2Creator noteBean2Creator = (NoteBean2Creator) this.target;
        PagingInfo pagingInfo = noteBean2Creator.config;
        int batchSize = pagingInfo.batchSize;
        DownloadRequest downloadRequest = (DownloadRequest) this.argument;
        ArrayList queryEvents = noteBean2Creator.queryEvents(database, downloadRequest, batchSize);
        Priority[] values = Priority.values();
        for (int index = 0; index < values.length; index++) {
            Priority priority = values[index];
            // The request's own priority was already queried above, so it is skipped here to avoid
            // fetching the same events twice.
            if (priority != downloadRequest.priority) {
                int size = queryEvents.size();
                // Computed from the current list size, so each extra query asks only for the slots
                // still open and the batch never grows past batchSize.
                int remaining = pagingInfo.batchSize - size;
                if (remaining > 0) {
                    queryEvents.addAll(noteBean2Creator.queryEvents(database, downloadRequest.withPriority(priority), remaining));
                } else {
                    break;
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Joins the collected ids into one IN clause so a single query covers the whole batch. For
        // example, ids 4, 7 and 9 give "event_id IN (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < queryEvents.size(); index++) {
            sb.append(((EventRecord) queryEvents.get(index)).id);
            if (index < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The columns are read back by index below: 0 is the id, 1 is the name and 2 is the value,
        // so this order must match those reads.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Groups the rows per event id, creating the set the first time an id is seen, so
                // an event with several metadata rows collects all of them.
                Set metadata = (Set) hashMap.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet();
                    hashMap.put(eventId, metadata);
                }
                metadata.add(new EdgesBeanCreator(query.getString(1), query.getString(2)));
            }
        } finally {
            // Runs in finally so the cursor is closed even if reading a row throws.
            query.close();
        }
        // A ListIterator lets each record be replaced in place, keeping the batch order. Records
        // without metadata are left unchanged.
        ListIterator iterator = queryEvents.listIterator();
        while (iterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) iterator.next();
            if (hashMap.containsKey(eventRecord.id)) {
                DownloadListener builder = eventRecord.event.toBuilder();
                long eventId = eventRecord.id;
                for (EdgesBeanCreator edgesBeanCreator : (Set<EdgesBeanCreator>) hashMap.get(eventId)) {
                    builder.addMetadata(edgesBeanCreator.key, edgesBeanCreator.value);
                }
                // The replacement keeps the original id and request, and only the event is rebuilt
                // with the metadata added.
                iterator.set(new EventRecord(eventId, eventRecord.request, builder.build()));
            }
        }
        return queryEvents;
    }

    /**
     * Serves three login screens: kind 18 is the main login, kind 19 is incognito login and every
     * other kind is the second login screen. Each branch reads the "cookie" value from the session
     * map into the activity. When the map reports a session cookie and the stored value passes the
     * kotlin.reflect.f.i check, the web agent is built with the map's "User-Agent" and the cookie
     * is passed on with handler mode 2. Otherwise the activity's own userAgent, an empty cookie
     * string and mode 3 are used.
     */
    @Override
    public void execute(ConcurrentHashMap concurrentHashMap) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 18:
                LoginActivity loginActivity = (LoginActivity) target;
                WebView webView = (WebView) argument;
                int mode = LoginActivity.defaultMode;
                loginActivity.getClass();
                // Assigned before the branch, so the activity keeps the map's value even when the
                // fallback path below runs.
                loginActivity.sessionCookie = LoginSessionManager.getStringValue("cookie", concurrentHashMap);
                if (LoginSessionManager.hasSessionCookie(concurrentHashMap) && !kotlin.reflect.f.i(loginActivity.sessionCookie)) {
                    loginActivity.agentWeb = loginActivity.createAgentWeb2(webView, LoginSessionManager.getStringValue("User-Agent", concurrentHashMap));
                    d_2.z("main", loginActivity.loginUrl, loginActivity.sessionCookie, new LoginActivityListener(loginActivity, 2));
                    return;
                }
                loginActivity.agentWeb = loginActivity.createAgentWeb2(webView, loginActivity.userAgent);
                d_2.z("main", loginActivity.loginUrl, "", new LoginActivityListener(loginActivity, 3));
                return;
            case 19:
                LoginIncognitoActivity loginIncognitoActivity = (LoginIncognitoActivity) target;
                WebView webView2 = (WebView) argument;
                int incognitoMode = LoginIncognitoActivity.defaultMode;
                loginIncognitoActivity.getClass();
                loginIncognitoActivity.sessionCookie = LoginSessionManager.getStringValue("cookie", concurrentHashMap);
                if (LoginSessionManager.hasSessionCookie(concurrentHashMap) && !kotlin.reflect.f.i(loginIncognitoActivity.sessionCookie)) {
                    loginIncognitoActivity.agentWeb = loginIncognitoActivity.createAgentWeb3(webView2, LoginSessionManager.getStringValue("User-Agent", concurrentHashMap));
                    d_2.z("login_incognito", loginIncognitoActivity.loginUrl, loginIncognitoActivity.sessionCookie, new LoginIncognitoActionHandler(loginIncognitoActivity, 2));
                    return;
                }
                loginIncognitoActivity.agentWeb = loginIncognitoActivity.createAgentWeb3(webView2, loginIncognitoActivity.userAgent);
                d_2.z("login_incognito", loginIncognitoActivity.loginUrl, "", new LoginIncognitoActionHandler(loginIncognitoActivity, 3));
                return;
            default:
                LoginSecondActivity loginSecondActivity = (LoginSecondActivity) target;
                WebView webView3 = (WebView) argument;
                int secondFlag = LoginSecondActivity.DEFAULT_FLAG;
                loginSecondActivity.getClass();
                loginSecondActivity.sessionCookie = LoginSessionManager.getStringValue("cookie", concurrentHashMap);
                if (LoginSessionManager.hasSessionCookie(concurrentHashMap) && !kotlin.reflect.f.i(loginSecondActivity.sessionCookie)) {
                    loginSecondActivity.agentWeb = loginSecondActivity.createAgentWeb4(webView3, LoginSessionManager.getStringValue("User-Agent", concurrentHashMap));
                    // Unlike the two branches above, this one passes homeUrl rather than loginUrl.
                    d_2.z("login_second", loginSecondActivity.homeUrl, loginSecondActivity.sessionCookie, new LoginSecondActionHandler(loginSecondActivity, 2));
                    return;
                }
                loginSecondActivity.agentWeb = loginSecondActivity.createAgentWeb4(webView3, loginSecondActivity.userAgent);
                d_2.z("login_second", loginSecondActivity.homeUrl, "", new LoginSecondActionHandler(loginSecondActivity, 3));
                return;
        }
    }

    /**
     * Forwards the same event to target first and then to argument, so both must be
     * ProgressListener instances. If the first one throws, the second never sees the event.
     */
    @Override
    public void onProgress(ProgressEvent progressEvent) {
        ((ProgressListener) this.target).onProgress(progressEvent);
        ((ProgressListener) this.argument).onProgress(progressEvent);
    }

    /**
     * Marks the given posts as downloading in the profile post list. It does nothing when the
     * fragment, its adapter or the list is missing, or when the list is empty.
     */
    public void call() {
        Profile_PostFragment profile_PostFragment = ((UserProfileActivity) this.target).postFragment;
        if (profile_PostFragment == null) {
            return;
        }
        if (profile_PostFragment.adapter == null) {
            return;
        }
        ArrayList arrayList = (ArrayList) this.argument;
        if (arrayList == null) {
            return;
        }
        if (arrayList.size() <= 0) {
            return;
        }
        for(Object item : arrayList){
           V2_ItemPostModel v2_item = (V2_ItemPostModel)item;
           int position = profile_PostFragment.adapter.getItemPosition(v2_item);
           // A position of -1 means the adapter does not hold this post, so it is skipped.
           // Otherwise the adapter's own instance is flagged, and only that row is redrawn.
           if (position != -1) {
               ((V2_ItemPostModel) profile_PostFragment.adapter.getItem(position)).setDownloadLoading(true);
               profile_PostFragment.adapter.notifyItemChanged(position);
           }
        }
    }

    /**
     * Applies a favourite toggle for kind 17 (highlights tag), kind 24 (tag content) and any other
     * kind (user profile). The flag is stored on the activity. Only a true value submits a save
     * task to the shared executor: mode 1 for tags and mode 0 for users. The icon is then switched
     * between the star and no-star drawables.
     */
    @Override
    public void accept(boolean favorite) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 17:
                HeiglightsActivity heiglightsActivity = (HeiglightsActivity) target;
                FavoriteTagModel favoriteTagModel = (FavoriteTagModel) argument;
                heiglightsActivity.loading = favorite;
                if (heiglightsActivity.loading) {
                    int mode = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteTagTask(favoriteTagModel, 1));
                }
                heiglightsActivity.favIcon.setImageDrawable(heiglightsActivity.loading ? AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star) : AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star));
                // The Boolean tag mirrors the stored flag, so later code can read the current
                // state from the view itself.
                heiglightsActivity.favIcon.setTag(Boolean.valueOf(heiglightsActivity.loading));
                return;
            case 24:
                TagContentActivity tagContentActivity = (TagContentActivity) target;
                FavoriteTagModel favoriteTagModel2 = (FavoriteTagModel) argument;
                tagContentActivity.isLoading = favorite;
                if (tagContentActivity.isLoading) {
                    int tagMode = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteTagTask(favoriteTagModel2, 1));
                }
                tagContentActivity.favoriteButton.setImageDrawable(tagContentActivity.isLoading ? AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star) : AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star));
                tagContentActivity.favoriteButton.setTag(Boolean.valueOf(tagContentActivity.isLoading));
                return;
            default:
                UserProfileActivity userProfileActivity = (UserProfileActivity) target;
                FavoriteUserModel favoriteUserModel = (FavoriteUserModel) argument;
                userProfileActivity.loading = favorite;
                if (userProfileActivity.loading) {
                    int userMode = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel, 0));
                }
                userProfileActivity.favoriteIcon.setImageDrawable(userProfileActivity.loading ? AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star) : AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star));
                userProfileActivity.favoriteIcon.setTag(Boolean.valueOf(userProfileActivity.loading));
                return;
        }
    }

    /**
     * Dispatches a popup-menu choice on a download-history entry by the item's title string
     * resource. Titles that match no case are ignored.
     */
    @Override
    public void onMenuItemClick(MenuItemData menuItemData) {
        DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.target;
        downloadHistoryAdapter.getClass();
        int action = menuItemData.titleRes;
        FragmentActivity hostActivity = downloadHistoryAdapter.activity;
        DownloadObjectModel downloadObjectModel = (DownloadObjectModel) this.argument;
        switch (action) {
            case R.string.copy_all:
                downloadObjectModel.copyAll();
                return;
            case R.string.copy_link:
                // The success toast is shown before the URL is handed to c_2.c.
                ToastUtils.show(R.string.copy_success);
                c_2.c(downloadObjectModel.getUrl());
                return;
            case R.string.copy_tag:
                downloadObjectModel.copyTag();
                return;
            case R.string.delete:
                // Skips the dialog when the host activity is no longer alive, since a dialog
                // cannot be shown on it.
                if (!CommonHelper.isActivityAlive(hostActivity)) {
                    return;
                }
                TipsDialog tipsDialog = new TipsDialog(hostActivity);
                tipsDialog.setTitle(R.string.delete_download_history);
                tipsDialog.showDeleteFilesOption();
                // The OK button passes the adapter, the dialog and the entry to a kind-6 listener,
                // while cancel only deals with the dialog.
                tipsDialog.setOkButton(R.string.delete, new MultiActionClickListener(downloadHistoryAdapter, tipsDialog, downloadObjectModel, 6));
                tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 12));
                tipsDialog.show();
                return;
            case R.string.redownload:
                if (downloadObjectModel == null) {
                    return;
                }
                String url = downloadObjectModel.getUrl();
                // Only a BaseDownloadActivity host can start a redownload. With any other host
                // this choice does nothing.
                if (hostActivity instanceof BaseDownloadActivity) {
                    ((BaseDownloadActivity) hostActivity).downloadAfterPermission(url);
                    return;
                }
                return;
            case R.string.repost:
                c_2.E(hostActivity, downloadObjectModel);
                return;
            case R.string.share:
                c_2.G(hostActivity, downloadObjectModel);
                return;
            case R.string.view_on_instagram:
                c_2.v(hostActivity, downloadObjectModel.getUrl());
                return;
            default:
                return;
        }
    }

    /**
     * Uses the view holder captured at construction rather than the adapter and position passed
     * in.
     */
    @Override
    public void onItemClick(RecyclerAdapter recyclerAdapter, View view, int position) {
        ((DownloadListAdapter) this.target).notifyItemClick(view, (BaseViewHolder) this.argument);
    }

    /**
     * Passes the post's source link to the download manager's prepareUrl. It returns early when
     * the post is null or when the kotlin.reflect.f.i check on the link holds.
     */
    @Override
    public void run() {
        LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
        ((TagContentActivity) this.target).getClass();
        V2_ItemPostModel v2_ItemPostModel = (V2_ItemPostModel) this.argument;
        if (v2_ItemPostModel == null) {
            return;
        }
        String sourceLink = v2_ItemPostModel.getSourceLink();
        if (kotlin.reflect.f.i(sourceLink)) {
            return;
        }
        DownloadManagerHolder.instance.prepareUrl(sourceLink);
    }

    /**
     * Kind 0 builds a NodeBeanCreator that pairs the target string with a value derived from the
     * Context, chosen by the decorator's kind. Every other kind creates the component through the
     * ConfigSource factory inside a trace section named by the target.
     */
    @Override
    public Object create(SuggestRequest suggestRequest) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                Context context = (Context) suggestRequest.get(Context.class);
                int extractorKind = ((ItemDecorator) argument).kind;
                // Stays empty whenever the needed information is unavailable, so the pair is still
                // built with "" as its value.
                String value = "";
                // Decorator kind 16 gives the target SDK, 17 the min SDK, 18 the device form
                // factor, and any other kind the installer package. For example, kind 16 with
                // targetSdkVersion 34 yields "34".
                if (extractorKind != 16) {
                    if (extractorKind == 17) {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                        }
                    } else if (extractorKind == 18) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks are ordered, so a device reporting several features gets the
                        // first match: tv, then watch, then auto. The embedded feature is only
                        // queried on API 26 or later, because the && short-circuits on older
                        // releases. A device with none of these gets "".
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                    } else {
                        PackageManager packageManager = context.getPackageManager();
                        String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
                        // getInstallerPackageName returns null when no installer is recorded, for
                        // example after a sideload, so the value then stays empty.
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                    }
                } else {
                    ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                    if (applicationInfo2 != null) {
                        value = String.valueOf(applicationInfo2.targetSdkVersion);
                    }
                }
                return new NodeBeanCreator((String) target, value);
            default:
                String sectionName = (String) target;
                ConfigSource configSource = (ConfigSource) argument;
                try {
                    Trace.beginSection(sectionName);
                    return configSource.factory.create(suggestRequest);
                } finally {
                    // Runs in finally so the section opened above is closed even if the factory
                    // throws.
                    Trace.endSection();
                }
        }
    }

    /**
     * Delivers one analytics event to a listener. It passes the event time (target), the
     * kind-specific payload (argument) and the listener to the DefaultAnalyticsCollector helper
     * for that kind.
     */
    @Override
    public void invoke(Object item) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 2:
                AnalyticsListener analyticsListener = (AnalyticsListener) item;
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) target, (PlaybackParameters) argument, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) target, (TrackSelectionParameters) argument, (AnalyticsListener) item);
                return;
            case 4:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) item;
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) target, (Player.Commands) argument, analyticsListener2);
                return;
            // A switch matches labels regardless of where default sits, so kind 5 and any unlisted
            // kind land here with a CueGroup payload.
            default:
                AnalyticsListener analyticsListener3 = (AnalyticsListener) item;
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) target, (CueGroup) argument, analyticsListener3);
                return;
            case 6:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) target, (AudioAttributes) argument, (AnalyticsListener) item);
                return;
            case 7:
                AnalyticsListener analyticsListener4 = (AnalyticsListener) item;
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) target, (Metadata) argument, analyticsListener4);
                return;
            case 8:
                AnalyticsListener analyticsListener5 = (AnalyticsListener) item;
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) target, (Tracks) argument, analyticsListener5);
                return;
            case 9:
                AnalyticsListener analyticsListener6 = (AnalyticsListener) item;
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) target, (List) argument, analyticsListener6);
                return;
            case 10:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) target, (DeviceInfo) argument, (AnalyticsListener) item);
                return;
            case 11:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) target, (VideoSize) argument, (AnalyticsListener) item);
                return;
        }
    }

    @Override
    public Object deleteEvents() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 13:
                NoteBean2Creator noteBean2Creator = (NoteBean2Creator) ((EventDbHolder) target).eventStore;
                noteBean2Creator.getClass();
                Iterable iterable = (Iterable) argument;
                // When there are no ids, no statement is built or run.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + NoteBean2Creator.joinIds(iterable);
                    SQLiteDatabase writableDatabase = noteBean2Creator.writableDatabase();
                    writableDatabase.compileStatement(sql).execute();
                }
                return null;
            default:
                EventDbHolder eventDbHolder = (EventDbHolder) target;
                HashMap hashMap = (HashMap) argument;
                eventDbHolder.getClass();
                // Each map key is passed as the String and each value, unboxed from Integer, as
                // the int, along with ErrorCode.INVALID_PAYLOD, to the metrics store.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    ((NoteBean2Creator) eventDbHolder.metricsStore).markPayloadError(((Integer) entry.getValue()).intValue(), ErrorCode.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Note the parameter order: target, argument, then kind. Swapping target and argument still
     * compiles, but fails at the cast when the callback fires.
     */
    public TaggedCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs once a round of listener notifications finishes. It ignores kind and forwards the
     * collector, the player, the listener and the accumulated flags to
     * DefaultAnalyticsCollector.A.
     */
    @Override
    public void invoke(Object item, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) item;
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.target, (Player) this.argument, analyticsListener, flagSet);
    }
}
