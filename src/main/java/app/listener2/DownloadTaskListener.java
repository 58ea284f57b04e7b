/*
 * Relays download-job lifecycle callbacks to one of two owners held through a weak reference. When
 * kind is 0 the owner is an AccountIconActivity, whose progress bar and layout are refreshed from
 * the model tagged on the job. For any other kind the owner is a DownloadManager2, whose
 * bookkeeping is updated. In the manager branch each callback reads the DownloadObjectModel under
 * tag 63 and drops jobs that isTaskActive rejects. It then updates the model's state, percent and
 * size, writes the model back under tag 63 and forwards the same callback to every listener
 * registered for that object id. The owner field must be set before any callback arrives, because
 * each callback calls get() on it without a null check.
 */
package app.listener2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;
import com.vallavik.core.common.base.AppForeground;
import app.dialog.DialogButtonClickListener;
import app.dialog2.TipsDialog;
import app.dialog3.BackgroundTask;
import app.dialog3.RateDialog;
import app.download.task.DispatchTask;
import app.error.ResponseCodeException;
import app.listener.ActivityRegistry;
import app.listener.ActivityStacksHolder;
import app.util.CommonHelper;
import download.DownloadListener;
import download.DownloadManager2;
import download.UserAgentConfig;
import app.downloader.DownloadJob;
import app.helper.ResourceHelper;
import app.resources.AppResources;
import androidx.fragment.app.FragmentActivity;
import toast.ToastUtils;
import files.FileUtils;
import app.time.TimeFormatter;
import analytics.AnalyticsReporter;
import executor.TaskExecutor;

import videodownloader.instagram.videosaver.AccountIconActivity;
import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.StartupActivity;
import videodownloader.instagram.videosaver.utils.NotificationServiceHolder;

public final class DownloadTaskListener extends DownloadListener {

    /**
     * Weak handle to the owner, so this listener does not keep an activity or manager reachable;
     * when get() returns null the callback does nothing.
     */
    public WeakReference owner;
    /**
     * Picks the branch of every callback: 0 drives an AccountIconActivity, any other value a
     * DownloadManager2; the owner's real type must match or the cast at the top of each callback
     * throws ClassCastException.
     */
    public final int kind;

    /**
     * Only fixes the kind; owner stays null until assigned from outside.
     */
    public DownloadTaskListener(final int caseId2) {
        super();
        this.kind = caseId2;
    }

    /**
     * Despite its name this callback runs the finish path in the manager branch: it marks the
     * model complete, prunes the manager's maps, tells the user when the last running job ends,
     * queues follow-up work and forwards to the registered listeners.
     */
    @Override
    public final void onPending(final DownloadJob task) {
        switch (this.kind) {
            case 0:
                // A destroyed activity is skipped so no views of a finished screen are touched;
                // otherwise the bar is forced to 100 and both the layout and the toolbar menu are
                // rebuilt from the tagged model.
                final AccountIconActivity activity = (AccountIconActivity) this.owner.get();
                if (activity != null && !activity.isDestroyed()) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    activity.progressBar.setProgress(100);
                    activity.updateLayoutByState(objectModel);
                    activity.bindToolbarMenu(objectModel);
                }
                break;
            default:
                final DownloadManager2 manager = (DownloadManager2) this.owner.get();
                if (manager != null) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    // A null model, or a job that isTaskActive rejects, ends the callback without
                    // changing the model or telling any listener.
                    if (objectModel != null && manager.isTaskActive(task, objectModel)) {
                        DownloadModel downloadModel = (DownloadModel) task.getTag(64);
                        // Tag 65 must hold a Boolean, since a missing tag makes the unboxing throw
                        // NullPointerException; this flag gates the user message, the rate or
                        // share prompt, the remove-flag reset and report 203 below.
                        boolean save = (Boolean) task.getTag(65);
                        // Marks the model finished: state 5, finished flag, 100 percent and the
                        // current time as its add time, then FileUtils scans the saved file path.
                        objectModel.setDownloadState(5);
                        objectModel.setDownloadState(5);
                        objectModel.setDownloadFinish(true);
                        objectModel.setAddTime(new Date().getTime());
                        objectModel.setPrecent(100);
                        FileUtils.scanFile(objectModel.getSaveFilePath());
                        // downloadTasks maps a download id to its set of jobs; this job leaves the
                        // set, and only once the set is empty or absent are the id and URL dropped
                        // from the three maps. Example: two jobs under one id, the first to finish
                        // leaves one job and the id stays registered.
                        if (manager.downloadTasks != null) {
                            Set tasks = (Set) manager.downloadTasks.get(objectModel.getDownloadId());
                            if (tasks != null)
                                tasks.remove(task);
                            if (tasks == null || tasks.size() == 0) {
                                manager.downloadTasks.remove(objectModel.getDownloadId());
                                manager.activeDownloads.remove(objectModel.getDownloadId());
                                manager.activeUrls.remove(objectModel.getUrl());
                            }
                        }
                        if (manager.allTasks != null)
                            manager.allTasks.remove(objectModel.getDownloadObjectId(), task);
                        if (manager.runningTasks != null) {
                            manager.runningTasks.remove(objectModel.getDownloadObjectId(), task);
                            // The user-facing finish handling runs only when runningTasks has
                            // become empty; while other jobs still run, refreshRunningState is
                            // called instead.
                            if (manager.runningTasks.size() <= 0) {
                                // Both sizes are read after the pruning above, so zero for both
                                // means this job was the last tracked download.
                                int count1 = manager.activeDownloads.size();
                                int count2 = manager.activeUrls.size();
                                if (save) {
                                    if (AppForeground.InstanceHolder.INSTANCE.inBackground) {
                                        // Notify only once nothing else is downloading
                                        if (count1 == 0 && count2 == 0) {
                                            PrefsStore notifier = NotificationServiceHolder.notificationState;
                                            ResourceHelper resources = AppResources.ResourceHolder;
                                            String title = resources.getString(R.string.download_completed);
                                            String text = resources.getString(R.string.tap_view);
                                            NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) resources.context,
                                                    "CHANNEL_DOWNLOAD_FINISH_ID");
                                            // The tap target depends on whether MainActivity is in
                                            // the activity registry: if not, the notification
                                            // opens StartupActivity with SEND_SHOW_MAIN_POSITION
                                            // 0, otherwise it opens HistoryActivity.
                                            ActivityRegistry registry = ActivityStacksHolder.registry;
                                            String name = MainActivity.class.getName();
                                            Intent intent;
                                            if (((LinkedHashMap) registry.activities).get(name) == null) {
                                                intent = new Intent((Context) resources.context, StartupActivity.class);
                                                intent.putExtra("SEND_SHOW_MAIN_POSITION", 0);
                                                intent.addFlags(872415232);
                                            } else {
                                                intent = new Intent((Context) resources.context, HistoryActivity.class);
                                                intent.addFlags(872415232);
                                            }
                                            PendingIntent pendingIntent = PendingIntent.getActivity((Context) resources.context, 1002,
                                                    intent, 301989888);
                                            builder.setContentTitle(title);
                                            builder.setContentIntent(pendingIntent);
                                            builder.setContentText(text);
                                            builder.setSmallIcon(R.drawable.icon_launcher);
                                            builder.setColor(resources.getColor(R.color.color_app_primary));
                                            builder.setPriority(1);
                                            builder.setDefaults(1);
                                            builder.setTicker(resources.getString(R.string.download_completed));
                                            builder.setAutoCancel(true);
                                            // setForegroundServiceBehavior is applied only from
                                            // API level 31 up.
                                            if (Build.VERSION.SDK_INT >= 31) {
                                                builder.setForegroundServiceBehavior(1);
                                            }
                                            Notification notification = builder.build();
                                            // The NotificationManager comes from the shared
                                            // notification state and may be null, in which case
                                            // nothing is posted; the fixed id 1002 makes a later
                                            // finish notification replace one still showing.
                                            if ((NotificationManager) notifier.backing != null) {
                                                ((NotificationManager) notifier.backing).notify(1002, notification);
                                            }
                                        }
                                    } else {
                                        // In the foreground a toast stands in for the
                                        // notification, under the same no-other-download
                                        // condition.
                                        if (count1 == 0 && count2 == 0)
                                            ToastUtils.show(R.string.download_completed);
                                    }
                                }
                                FragmentActivity activity2;
                                // The prompt is offered only in the foreground, for a saved job,
                                // and when TimeFormatter reports none shown today. IS_RETED picks
                                // the dialog: unset shows RateDialog, set moves on to the share
                                // TipsDialog unless IS_SHARED is also set.
                                if (!AppForeground.InstanceHolder.INSTANCE.inBackground && save && !TimeFormatter.isShownToday()) {
                                    if (!PrefsHolder.prefs.getBoolean2("IS_RETED", false)) {
                                        ResourceHelper resources2 = AppResources.ResourceHolder;
                                        activity2 = ResourceHelper.getTopActivity();
                                        // The top activity must still be alive and the foreground
                                        // state is checked again inside the try; any exception
                                        // while building or showing the dialog is printed and
                                        // ignored.
                                        if (CommonHelper.isActivityAlive(activity2))
                                            try {
                                                if (!AppForeground.InstanceHolder.INSTANCE.inBackground) {
                                                    RateDialog rateDialog = new RateDialog(activity2);
                                                    // Five colours are handed to the rating dialog in
                                                    // order from red through orange to green.
                                                    rateDialog.tipColors = new int[]{resources2.getColor(R.color.color_red_down2),
                                                            resources2.getColor(R.color.color_orange_default),
                                                            resources2.getColor(R.color.color_orange_down1),
                                                            resources2.getColor(R.color.color_green_down1),
                                                            resources2.getColor(R.color.color_green_default)};
                                                    rateDialog.setCancelable(false);
                                                    rateDialog.ratingListener = new SettingClickListener2(4);
                                                    rateDialog.show();
                                                    // The show time is saved under
                                                    // SAVE_TODAY_SHOW_CLICK_EVALUATE only after show()
                                                    // returns, so a dialog that throws while showing
                                                    // leaves it unsaved.
                                                    TimeFormatter.saveCurrentTime("SAVE_TODAY_SHOW_CLICK_EVALUATE");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                    } else {
                                        if (!PrefsHolder.prefs.getBoolean2("IS_SHARED", false)) {
                                            activity2 = ResourceHelper.getTopActivity();
                                            if (CommonHelper.isActivityAlive(activity2))
                                                try {
                                                    if (!AppForeground.InstanceHolder.INSTANCE.inBackground) {
                                                        TipsDialog tipDialog = new TipsDialog(activity2);
                                                        tipDialog.setCancelable(false);
                                                        tipDialog.setTitle(R.string.share_app);
                                                        tipDialog.setHtmlResource(R.string.share_app_desc);
                                                        // DialogButtonClickListener kinds 26 and 27 bind the
                                                        // share and later buttons to this dialog.
                                                        tipDialog.setOkButton(R.string.share_now, new DialogButtonClickListener(tipDialog, 26));
                                                        tipDialog.setCancelButton(R.string.later_cancel, new DialogButtonClickListener(tipDialog, 27));
                                                        tipDialog.show();
                                                        // The same key as the rating dialog is written, so
                                                        // either prompt counts toward the once-a-day check.
                                                        TimeFormatter.saveCurrentTime("SAVE_TODAY_SHOW_CLICK_EVALUATE");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                        }
                                    }
                                }

                                // Report 205 is sent whenever the running set became empty,
                                // whether or not any message or dialog was shown.
                                AnalyticsReporter.report(205);
                            } else {
                                manager.refreshRunningState();
                            }
                        }
                        // Queued on the shared executor for every finished job that passed the
                        // checks above, carrying the manager, the model and the DownloadModel from
                        // tag 64.
                        TaskExecutor.instance.execute(new DispatchTask(16, manager, objectModel, downloadModel));
                        // Saved jobs get their remove flag cleared and are reported with event 203
                        // together with the model.
                        if (save) {
                            objectModel.setRemove(false);
                            AnalyticsReporter.report(203, objectModel);
                        }
                        // The manager is told about the finish before the model is written back
                        // and forwarded to listeners.
                        manager.onTaskFinished();
                        task.addTag(63, objectModel);
                        // Listeners are keyed by object id; iterating a ConcurrentHashMap's entry
                        // set does not throw ConcurrentModificationException if a listener is
                        // added or removed during the loop.
                        ConcurrentHashMap listenMap = (ConcurrentHashMap) manager.taskListeners.get(objectModel.getDownloadObjectId());
                        if (listenMap != null)
                            for (Map.Entry entry : (Set<Map.Entry>) listenMap.entrySet())
                                ((DownloadListener) entry.getValue()).onPending(task);
                    }
                }
        }
        return;
    }

    /**
     * The string and boolean arguments are not read here; they are only passed on to the
     * registered listeners.
     */
    @Override
    public final void onStarted(final DownloadJob task, final String s, final boolean b, final long n, final long n2) {
        switch (this.kind) {
            case 0:
                final AccountIconActivity activity = (AccountIconActivity) this.owner.get();
                if (activity != null && !activity.isDestroyed()) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    // The activity branch shows the percent already stored on the tagged model and
                    // computes nothing from the byte counts.
                    activity.progressBar.setProgress(objectModel.getPrecent());
                }
                break;
            default:
                final DownloadManager2 manager = (DownloadManager2) this.owner.get();
                if (manager != null) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    if (objectModel != null && manager.isTaskActive(task, objectModel)) {
                        // The percent comes from calculatePercent over n and n2 with the model,
                        // and n2 is stored as the file size before state 1 is set.
                        int precent = DownloadManager2.calculatePercent(n, n2, objectModel);
                        objectModel.setFileSize(n2);
                        objectModel.setPrecent(precent);
                        objectModel.setDownloadState(1);
                        manager.refreshRunningState();
                        // A BackgroundTask of kind 2 is queued with the updated model before the
                        // listeners are told.
                        TaskExecutor.instance.execute(new BackgroundTask(2, objectModel));
                        task.addTag(63, objectModel);
                        ConcurrentHashMap map = (ConcurrentHashMap) manager.taskListeners.get(objectModel.getDownloadObjectId());
                        if (map != null)
                            for (Map.Entry listener : (Set<Map.Entry>) map.entrySet())
                                ((DownloadListener) listener.getValue()).onStarted(task, s, b, n, n2);
                    }
                }
        }
        return;
    }

    /**
     * A failed job takes state 3 and leaves runningTasks, after which the running state is
     * refreshed and the next queued job is started, all before any message is shown.
     */
    @Override
    public final void onFailed(final DownloadJob task, final Throwable t) {
        switch (this.kind) {
            case 0:
                final AccountIconActivity activity = (AccountIconActivity) this.owner.get();
                if (activity != null && !activity.isDestroyed()) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    activity.updateLayoutByState(objectModel);
                }
                break;
            default:
                final DownloadManager2 manager = (DownloadManager2) this.owner.get();
                if (manager != null) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    if (objectModel != null && manager.isTaskActive(task, objectModel)) {
                        objectModel.setDownloadState(3);

                        if (manager.runningTasks != null) {
                            manager.runningTasks.remove(objectModel.getDownloadObjectId(), task);
                            manager.refreshRunningState();
                            manager.startNextTask();
                        }
                        try {
                            // On a 403 rotate the download user agent and ask for a retry
                            if (t instanceof ResponseCodeException) {
                                if (((ResponseCodeException) t).statusCode == 403) {
                                    // The user-agent change happens only when no other job is
                                    // still running; in every other case the exception message is
                                    // toasted, and a null message shows as the text null through
                                    // the string concatenation.
                                    if (manager.runningTasks != null && manager.runningTasks.size() == 0) {
                                        FragmentActivity activity2 = ResourceHelper.getTopActivity();
                                        String saveFilePath = objectModel.getSaveFilePath();
                                        String url = objectModel.getUrl();
                                        // When the saved file fails isFileValid, the top activity
                                        // and URL are passed to c_2.I and nothing else follows;
                                        // only a valid file leads to the user-agent change and
                                        // retry tip.
                                        boolean fileValid = FileUtils.isFileValid(saveFilePath);
                                        if (!fileValid) {
                                            com.bumptech.glide.c_2.I(activity2, url);
                                        }
                                        if (fileValid) {
                                            // The agent cycles through a fixed order, Android
                                            // Chrome to Firefox to desktop Chrome and back, and
                                            // any other current value resets to Android Chrome.
                                            // Example: with the Firefox string set, the next 403
                                            // stores the desktop Chrome string.
                                            if (UserAgentConfig.provider.userAgent.equals("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.0 Mobile Safari/537.36")) {
                                                UserAgentConfig.provider.userAgent = "Mozilla/5.0 (Android 14; Mobile; rv:124.0) Gecko/124.0 Firefox/124.0";
                                            } else if (UserAgentConfig.provider.userAgent.equals("Mozilla/5.0 (Android 14; Mobile; rv:124.0) Gecko/124.0 Firefox/124.0")) {
                                                UserAgentConfig.provider.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/115.0.0.0 Safari/537.36";
                                            } else {
                                                UserAgentConfig.provider.userAgent = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.0 Mobile Safari/537.36";
                                            }
                                            // The chosen agent is persisted under
                                            // SAVE_DEFAULT_DOWNLOAD_USERAGENT before the
                                            // redownload tip is shown.
                                            PrefsHolder.prefs.putString2("SAVE_DEFAULT_DOWNLOAD_USERAGENT", UserAgentConfig.provider.userAgent);
                                            ToastUtils.show(R.string.redownload_tips);
                                        }
                                    } else
                                        ToastUtils.show("" + t.getMessage());
                                } else
                                    ToastUtils.show("" + t.getMessage());
                            } else
                                ToastUtils.show("" + t.getMessage());
                        } catch (Exception e) {
                            // Any exception in the message handling is printed, so the write-back
                            // and forwarding below still run.
                            e.printStackTrace();
                        }

                        task.addTag(63, objectModel);
                        ConcurrentHashMap listenMap = (ConcurrentHashMap) manager.taskListeners.get(objectModel.getDownloadObjectId());
                        if (listenMap != null)
                            for (Map.Entry entry : (Set<Map.Entry>) listenMap.entrySet())
                                ((DownloadListener) entry.getValue()).onFailed(task, t);
                    }
                }
        }
        return;
    }

    /**
     * Each progress report sets state 2, recomputes percent and size, and also removes the job
     * from runningTasks and calls startNextTask before forwarding.
     */
    @Override
    public final void onProgress(final DownloadJob task, final long n, final long n2) {
        switch (this.kind) {
            case 0:
                // The activity branch shows the stored percent and then refreshes the layout from
                // the tagged model.
                final AccountIconActivity activity = (AccountIconActivity) this.owner.get();
                if (activity != null && !activity.isDestroyed()) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    activity.progressBar.setProgress(objectModel.getPrecent());
                    activity.updateLayoutByState(objectModel);
                }
                break;
            default:
                final DownloadManager2 manager = (DownloadManager2) this.owner.get();
                if (manager != null) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    if (objectModel != null && manager.isTaskActive(task, objectModel)) {
                        objectModel.setDownloadState(2);
                        int precent = DownloadManager2.calculatePercent(n, n2, objectModel);
                        objectModel.setFileSize(n2);
                        objectModel.setPrecent(precent);
                        if (manager.runningTasks != null) {
                            manager.runningTasks.remove(objectModel.getDownloadObjectId(), task);
                            manager.startNextTask();
                        }
                        task.addTag(63, objectModel);
                        ConcurrentHashMap listenMap = (ConcurrentHashMap) manager.taskListeners.get(objectModel.getDownloadObjectId());
                        if (listenMap != null)
                            for (Map.Entry entry : (Set<Map.Entry>) listenMap.entrySet())
                                ((DownloadListener) entry.getValue()).onProgress(task, n, n2);
                    }
                }
        }
        return;
    }

    /**
     * A pause stores the percent and size, sets state 1 and refreshes the manager's running state;
     * the activity branch only redraws its layout.
     */
    @Override
    public final void onPaused(final DownloadJob task, final long n, final long n2) {
        switch (this.kind) {
            case 0:
                final AccountIconActivity activity = (AccountIconActivity) this.owner.get();
                if (activity != null && !activity.isDestroyed()) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    activity.updateLayoutByState(objectModel);
                }
                break;
            default:
                final DownloadManager2 manager = (DownloadManager2) this.owner.get();
                if (manager != null) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    if (objectModel != null && manager.isTaskActive(task, objectModel)) {
                        objectModel.setPrecent(DownloadManager2.calculatePercent(n, n2, objectModel));
                        objectModel.setFileSize(n2);
                        objectModel.setDownloadState(1);
                        manager.refreshRunningState();
                        task.addTag(63, objectModel);
                        ConcurrentHashMap listenMap = (ConcurrentHashMap) manager.taskListeners.get(objectModel.getDownloadObjectId());
                        if (listenMap != null)
                            for (Map.Entry entry : (Set<Map.Entry>) listenMap.entrySet())
                                ((DownloadListener) entry.getValue()).onPaused(task, n, n2);
                    }
                }
        }
        return;
    }

    /**
     * A resume sets state 4 and recomputes percent and size; listeners are only walked when at
     * least one is registered.
     */
    @Override
    public final void onResumed(final DownloadJob task, final long n, final long n2) {
        switch (this.kind) {
            case 0:
                final AccountIconActivity activity = (AccountIconActivity) this.owner.get();
                if (activity != null && !activity.isDestroyed()) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    // The layout is refreshed before the bar, both from the tagged model.
                    activity.updateLayoutByState(objectModel);
                    activity.progressBar.setProgress(objectModel.getPrecent());
                }
                break;
            default:
                final DownloadManager2 manager = (DownloadManager2) this.owner.get();
                if (manager != null) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    if (objectModel != null && manager.isTaskActive(task, objectModel)) {
                        objectModel.setDownloadState(4);
                        int precent = DownloadManager2.calculatePercent(n, n2, objectModel);
                        objectModel.setFileSize(n2);
                        objectModel.setPrecent(precent);
                        task.addTag(63, objectModel);
                        ConcurrentHashMap listenMap = (ConcurrentHashMap) manager.taskListeners.get(objectModel.getDownloadObjectId());
                        if (listenMap != null && listenMap.size() > 0)
                            for (Map.Entry entry : (Set<Map.Entry>) listenMap.entrySet())
                                ((DownloadListener) entry.getValue()).onResumed(task, n, n2);
                    }
                }
        }
        return;
    }

    /**
     * In the manager branch a completion sets state 3, the same value as a failure, and frees the
     * job's runningTasks slot so the next queued job can start.
     */
    @Override
    public final void onCompleted(final DownloadJob task) {
        switch (this.kind) {
            case 0:
                final AccountIconActivity activity = (AccountIconActivity) this.owner.get();
                if (activity != null && !activity.isDestroyed()) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    activity.updateLayoutByState(objectModel);
                }
                break;
            default:
                final DownloadManager2 manager = (DownloadManager2) this.owner.get();
                if (manager != null) {
                    DownloadObjectModel objectModel = (DownloadObjectModel) task.getTag(63);
                    if (objectModel != null && manager.isTaskActive(task, objectModel)) {
                        objectModel.setDownloadState(3);
                        if (manager.runningTasks != null) {
                            manager.runningTasks.remove(objectModel.getDownloadObjectId(), task);
                            manager.refreshRunningState();
                            manager.startNextTask();
                        }
                        task.addTag(63, objectModel);
                        ConcurrentHashMap listenMap = (ConcurrentHashMap) manager.taskListeners.get(objectModel.getDownloadObjectId());
                        if (listenMap != null)
                            for (Map.Entry entry : (Set<Map.Entry>) listenMap.entrySet())
                                ((DownloadListener) entry.getValue()).onCompleted(task);
                    }
                }
        }
        return;
    }
}
