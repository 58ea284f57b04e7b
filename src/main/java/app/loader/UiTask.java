/*
 * Runs one of several unrelated jobs chosen by kind, using four untyped slots whose meaning
 * depends on that kind. The jobs are: filling the recent-downloads list on an activity or
 * fragment, forwarding audio track arguments, scheduling a transport event, writing user metadata
 * files for a session, delivering a resolved Uri, opening a multi-file share chooser, and
 * resolving a Uri before posting a kind 4 task. Callers must place the objects each branch casts
 * into the right slots, or run() throws ClassCastException. Any throwable from a branch is
 * rethrown unchanged through rethrow.
 */
package app.loader;

import app.download.tasks.DownloadController;
import app.download.ui.RecentItemAdapter;
import app.fragment.callback.HomeClickListener;
import app.fragment.callback.HomeFragmentListener;
import app.listener2.DownloadActivityClickListener;
import app.listener2.DownloadListener;
import app.listener2.RecentListCallback;
import app.util.CommonHelper;

import transport.DownloadRequest;
import transport.TransportEvent;

import transport.result.ResultCallback;
import transport.encoding.EncodingBackend;
import common.tasks.ScheduleTask;
import transport.backend.TransportBackend;
import runtime.EventTransport;
import transport.executor.SchedulerExecutor;
import transport.scheduler.EventScheduler;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.media3.exoplayer.audio.AudioSink;
import media3.internal.DefaultAudioSink;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.RecentModel;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import download.ConfigHolder;
import download.DownloadLocation;

import crash.common.CloseUtils;
import crash.persistence.CrashFileStore;
import crash.persistence.UserJsonObject;
import crash.metadata.UserMetadataWriter;
import app.resources.AppResources;
import app.helper.ResourceHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;
import videodownloader.instagram.videosaver.utils.UriCallback;

public final class UiTask implements Runnable {
    /**
     * Branch selector: kinds 0 to 5 each have their own case, and any other value resolves a Uri
     * and reposts the work as kind 4.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind 5 share task. Items go to third and uris go to second, the reverse of the
     * parameter order.
     */
    public UiTask(Activity activity, List items, ArrayList uris, DownloadModel downloadModel) {
        super();
        this.kind = 5;
        this.first = activity;
        this.second = uris;
        this.third = items;
        this.fourth = downloadModel;
    }

    public UiTask(Object first, Object second, Object third, Object fourth, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds a kind 3 metadata task. The flag list goes to third and the map goes to fourth.
     */
    public UiTask(UserMetadataWriter metadataWriter, String sessionId, Map userData, List featureFlags) {
        super();
        this.kind = 3;
        this.first = metadataWriter;
        this.second = sessionId;
        this.fourth = userData;
        this.third = featureFlags;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    DownloadController binding = (DownloadController) this.first;
                    Activity activity = (Activity) binding.hostActivity;
                    if (activity == null || !activity.isDestroyed()) {
                        ArrayList videoList = (ArrayList) this.second;
                        RecentListCallback callback = (RecentListCallback) binding.callback;
                        // Proceeds if there are downloads or, failing that, users. The photo list
                        // alone is not enough, and when all are empty the callback gets error 510.
                        if (videoList.size() > 0 || (this.third != null && ((List) this.third).size() > 0)) {
                            List photoList = (List) this.fourth;
                            // callback.kind 0 holds a DownloadActivity in its reference, and any
                            // other value holds a Main_HomeFragment. A cleared reference ends the
                            // task silently.
                            switch (callback.kind) {
                                case 0: {
                                    DownloadActivity hostActivity = (DownloadActivity) callback.ref.get();
                                    if (hostActivity == null) return;
                                    hostActivity.stateManager.showEmpty();
                                    RecentItemAdapter.setViewVisibility(8, hostActivity.selectButton);
                                    hostActivity.downloadItems = videoList;
                                    RecyclerView rv = (RecyclerView) hostActivity.stateManager.rootView.findViewById(R.id.rv_recent_content);
                                    RecentItemAdapter adapter = new RecentItemAdapter(hostActivity);
                                    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), 1, false));
                                    rv.setAdapter(adapter);
                                    // Rows are added in a fixed order: the fast-saver row only
                                    // below API 29, then the downloads row, photos, users, and
                                    // last the tips row.
                                    if (Build.VERSION.SDK_INT < 29) adapter.addData(RecentModel.createRecentFastSaver());
                                    if (videoList.size() >= 1) {
                                        DownloadModel firstDownload = (DownloadModel) videoList.get(0);
                                        // The first entry of the download list is stored as the
                                        // latest download before the empty state is refreshed.
                                        ConfigHolder.instance.latestDownload = firstDownload;
                                        hostActivity.refreshEmptyState();
                                        adapter.addData(RecentModel.createRecentTopModel(videoList));
                                    }
                                    if (photoList != null && !photoList.isEmpty()) adapter.addData(RecentModel.createRecentModel(photoList));
                                    if (this.third != null && !((List) this.third).isEmpty()) adapter.addData(RecentModel.createRecentUser((List) this.third));
                                    String path = (String) DownloadLocation.location.activities;
                                    String customPath = c_2.C(path);
                                    RecentModel tipsModel = RecentModel.createRecentTips(customPath);
                                    adapter.addData(tipsModel);
                                    adapter.switchListener = new DownloadListener(hostActivity, 9);
                                    adapter.viewMoreModelListener = new DownloadActivityClickListener(hostActivity, 11);
                                    adapter.viewMoreUserListener = new DownloadActivityClickListener(hostActivity, 12);
                                    return;
                                }
                                default: {
                                    Main_HomeFragment hostFragment = (Main_HomeFragment) callback.ref.get();
                                    if (hostFragment == null) return;
                                    hostFragment.emptyViewHelper.showEmpty();
                                    hostFragment.downloadList = videoList;
                                    RecyclerView rv = (RecyclerView) hostFragment.emptyViewHelper.rootView.findViewById(R.id.rv_recent_content);
                                    // The fragment keeps the adapter in homeDataSource, so each
                                    // run replaces the previous adapter instead of adding to it.
                                    hostFragment.homeDataSource = new RecentItemAdapter(hostFragment.getActivity());
                                    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), 1, false));
                                    rv.setAdapter(hostFragment.homeDataSource);
                                    if (Build.VERSION.SDK_INT < 29) hostFragment.homeDataSource.addData(RecentModel.createRecentFastSaver());
                                    if (videoList.size() >= 1) {
                                        DownloadModel firstDownload = (DownloadModel) hostFragment.downloadList.get(0);
                                        ConfigHolder.instance.latestDownload = firstDownload;
                                        hostFragment.checkEmptyState();
                                        hostFragment.homeDataSource.addData(RecentModel.createRecentTopModel(videoList));
                                    }
                                    if (photoList != null && !photoList.isEmpty()) hostFragment.homeDataSource.addData(RecentModel.createRecentModel(photoList));
                                    if (this.third != null && !((List) this.third).isEmpty()) hostFragment.homeDataSource.addData(RecentModel.createRecentUser((List) this.third));
                                    String path2 = (String) DownloadLocation.location.activities;
                                    String customPath = c_2.C(path2);
                                    RecentModel tipsModel = RecentModel.createRecentTips(customPath);
                                    hostFragment.homeDataSource.addData(tipsModel);
                                    hostFragment.homeDataSource.switchListener = new HomeFragmentListener(hostFragment, 14);
                                    hostFragment.homeDataSource.viewMoreModelListener = new HomeClickListener(hostFragment, 3);
                                    hostFragment.homeDataSource.viewMoreUserListener = new HomeClickListener(hostFragment, 4);
                                    return;
                                }
                            }
                        } else {
                            callback.onError(510, d_2.a());
                        }
                        return;
                    }
                    return;
                }
                case 1: {
                    // The slots hold the AudioTrack, listener, Handler and track config, which are
                    // forwarded unchanged to DefaultAudioSink.c.
                    AudioSink.Listener listener = (AudioSink.Listener) this.second;
                    Handler handler = (Handler) this.third;
                    DefaultAudioSink.c((AudioTrack) this.first, listener, handler,
                            (AudioSink.AudioTrackConfig) this.fourth);
                    return;
                }
                case 2: {
                    EventTransport runtime = (EventTransport) this.first;
                    DownloadRequest request = (DownloadRequest) this.second;
                    String backendName = request.backendName;
                    ResultCallback callback = (ResultCallback) this.third;
                    TransportEvent event = (TransportEvent) this.fourth;
                    Logger log = EventTransport.logger;

                    try {
                        // An unknown backend name does not throw. Instead, the callback completes
                        // with an IllegalArgumentException and nothing is scheduled.
                        TransportBackend backend = runtime.backendRegistry.getBackend(backendName);
                        if (backend == null) {
                            String errMsg = "Transport backend '" + backendName + "' is not registered";
                            log.warning(errMsg);
                            callback.complete(new IllegalArgumentException(errMsg));
                            return;
                        }

                        // The backend must also implement EncodingBackend. Otherwise the cast
                        // throws, and the catch below completes the callback with that exception.
                        TransportEvent encoded = ((EncodingBackend) backend).encodeEvent(event);
                        EventScheduler scheduler = runtime.scheduler;
                        // The encoded event, not the original, is wrapped in a kind 5 ScheduleTask
                        // and handed to the scheduler. The callback completes with null as soon as
                        // execute returns.
                        ScheduleTask task = new ScheduleTask(5, runtime, request, encoded);
                        ((SchedulerExecutor) scheduler).execute(task);
                        callback.complete(null);
                        return;
                    } catch (Exception exception) {
                        log.warning("Error scheduling event " + exception.getMessage());
                        callback.complete(exception);
                        return;
                    }
                }
                case 3: {
                    UserMetadataWriter userDataHolder = (UserMetadataWriter) this.first;
                    Map anotherMap = (Map) this.fourth;
                    List itemList = (List) this.third;
                    // The user id is read from the AtomicMarkableReference. A null id skips the
                    // user-data file, but custom keys and rollouts are still written.
                    String str1 = (String) ((AtomicMarkableReference) userDataHolder.userIdRef).getReference();
                    String targetStr = (String) this.second;
                    CrashFileStore fileStore = (CrashFileStore) userDataHolder.fileStore;

                    if (str1 != null) {
                        String userId = (String) ((AtomicMarkableReference) userDataHolder.userIdRef).getReference();
                        // Writes a JSON object with a single userId field to the session's
                        // user-data file, encoded with CrashFileStore.UTF_8.
                        File userFile = fileStore.directories.sessionFile(targetStr, "user-data");
                        BufferedWriter userWriter = null;

                        try {
                            JSONObject json = new UserJsonObject();
                            json.put("userId", userId);
                            String jsonStr = json.toString();
                            userWriter = new BufferedWriter(new OutputStreamWriter(
                                    new FileOutputStream(userFile), CrashFileStore.UTF_8));
                            userWriter.write(jsonStr);
                            userWriter.flush();
                        } catch (Exception userErr) {
                            // Failures are only logged, so a failed user file never stops the
                            // writes that follow.
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", userErr);
                        } finally {
                            // Runs whether or not writing succeeded. userWriter is still null if
                            // the file stream could not be opened.
                            CloseUtils.closeQuietly(userWriter, "Failed to close user metadata file.");
                        }
                    }

                    if (!anotherMap.isEmpty()) {
                        // Custom keys are written only when the map has entries.
                        fileStore.writeCustomKeys(targetStr, anotherMap, false);
                    }

                    if (!itemList.isEmpty()) {
                        File stateFile = fileStore.directories
                                .sessionFile(targetStr, "rollouts-state");

                        if (itemList.isEmpty()) {
                            CrashFileStore.writeEmptyFile(stateFile,
                                    "Rollout state is empty for session: " + targetStr);
                        } else {
                            BufferedWriter stateWriter = null;
                            try {
                                // Serializing before the file is opened means a serialization
                                // error leaves no file behind. An error after opening deletes the
                                // partly written file.
                                String stateJson = CrashFileStore.serializeRollouts(itemList);
                                stateWriter = new BufferedWriter(new OutputStreamWriter(
                                        new FileOutputStream(stateFile), CrashFileStore.UTF_8));
                                stateWriter.write(stateJson);
                                stateWriter.flush();
                            } catch (Exception stateErr) {
                                Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", stateErr);
                                CrashFileStore.deleteFile(stateFile);
                            } finally {
                                CloseUtils.closeQuietly(stateWriter, "Failed to close rollouts state file.");
                            }
                        }
                    }
                    return;
                }
                case 4: {
                    // Kind 4 delivers a Uri resolved by the default branch, and only while the
                    // activity is alive.
                    Activity hostActivity = (Activity) this.first;
                    if (CommonHelper.isActivityAlive(hostActivity)) {
                        Uri videoUri = (Uri) this.second;
                        // A null Uri falls back to c_2.I with the string from third instead of
                        // calling the callback.
                        if (videoUri == null) {
                            c_2.I(hostActivity, (String) this.third);
                        } else {
                            UriCallback callback = (UriCallback) this.fourth;
                            callback.onUriReady(videoUri);
                        }
                    }
                    return;
                }
                case 5: {
                    Activity hostActivity = (Activity) this.first;
                    try {
                        if (!CommonHelper.isActivityAlive(hostActivity)) {
                            return;
                        }
                        List tabItems = (List) this.third;
                        ArrayList fileList = (ArrayList) this.second;
                        DownloadModel selectedItem = (DownloadModel) this.fourth;
                        // If there are no files to share but the item list is non-empty, c_2.I is
                        // called with the download's URL. If both are empty, nothing happens.
                        // fileList must be non-null, because size() is called on it.
                        if (tabItems != null && fileList.size() == 0 && tabItems.size() > 0) {
                            c_2.I(hostActivity, selectedItem.getUrl());
                        } else if (fileList.size() > 0) {
                            selectedItem.copyTitle();
                            Intent intentx = new Intent("android.intent.action.SEND_MULTIPLE");
                            intentx.setType("*/*");
                            intentx.putParcelableArrayListExtra("android.intent.extra.STREAM", fileList);
                            intentx.addFlags(1);
                            String shareTitle = AppResources.ResourceHolder.getString(R.string.share_to);
                            Intent chooser = Intent.createChooser(intentx, shareTitle);
                            CommonHelper.startActivitySafelyOrLog(hostActivity, chooser);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                default: {
                    // The default branch resolves the Uri from the string in first, then posts a
                    // kind 4 task through ResourceHolder, so the activity check and delivery
                    // happen in that posted run. The string in third and the callback in fourth
                    // are passed on unchanged.
                    Uri uri = c_2.h((String) this.first);
                    Activity shareActivity = (Activity) this.second;
                    ResourceHelper res = AppResources.ResourceHolder;
                    Runnable r = new UiTask(
                            shareActivity,
                            uri,
                            (String) this.third,
                            (UriCallback) this.fourth,
                            4
                    );
                    res.post(r);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions leave run() unchanged, even though Runnable.run declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked and the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
