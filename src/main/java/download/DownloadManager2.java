package download;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.channel.PrefsHolder;
import app.downloader.DownloadJob;
import app.listener2.BackgroundTask;
import app.listener2.DownloadTaskListener;
import callback.ProgressCallback;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

/**
 * The download engine. Each media item becomes a DownloadJob; at most the DOWNLOAD_COUNT setting
 * of them run at once and the rest wait in a queue. Its DownloadTaskListener keeps the maps below
 * and the items' states up to date and forwards every callback to the listeners registered for
 * the item.
 */
public final class DownloadManager2 {
    /** Download id to the jobs of that post. */
    public final ConcurrentHashMap<String, Set<DownloadJob>> downloadTasks = new ConcurrentHashMap<>();
    /** Download id to the post being downloaded. */
    public final ConcurrentHashMap<String, DownloadModel> activeDownloads = new ConcurrentHashMap<>();
    /** Post URLs being downloaded. */
    public final ConcurrentHashMap<String, String> activeUrls = new ConcurrentHashMap<>();
    /** Item id to its current job, queued or running. */
    public final ConcurrentHashMap<String, DownloadJob> allTasks = new ConcurrentHashMap<>();
    /** Item id to its running job. */
    public final ConcurrentHashMap<String, DownloadJob> runningTasks = new ConcurrentHashMap<>();
    /** Item id to the listeners of the screens showing it, by screen key. */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, DownloadListener>> taskListeners = new ConcurrentHashMap<>();
    /** Posts and shared links still being resolved before their download starts. */
    public final ConcurrentHashMap<String, DownloadModel> pendingModels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, String> pendingUrls = new ConcurrentHashMap<>();
    /** Newest post the lists have shown, so a screen can tell that a new one arrived. */
    public volatile DownloadModel latestDownload;

    private final ConcurrentLinkedQueue<DownloadJob> queue = new ConcurrentLinkedQueue<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final DownloadTaskListener listener;
    private volatile int maxRunning = 5;
    private volatile int taskCount;

    public DownloadManager2() {
        DownloadTaskListener taskListener = new DownloadTaskListener(1);
        taskListener.owner = new WeakReference(this);
        listener = taskListener;
    }

    public static int calculatePercent(long soFar, long total, DownloadObjectModel item) {
        if (total <= 0) {
            return item.getPrecent();
        }
        return (int) (soFar * 100 / total);
    }

    /**
     * Tells the callback, on the main thread, how far the item's file got and whether it is
     * complete, judged from the files on disk.
     */
    public static void register(DownloadObjectModel item, ProgressCallback callback) {
        new Thread(() -> {
            String path = item.getSaveFilePath();
            boolean completed = path != null && new File(path).isFile();
            int progress = completed ? 100 : 0;
            if (!completed && path != null && item.getFileSize() > 0) {
                progress = (int) (new File(path + ".part").length() * 100 / item.getFileSize());
            }
            int reached = progress;
            new Handler(Looper.getMainLooper()).post(() -> callback.onProgressChanged(reached, completed));
        }).start();
    }

    /** Reads the number of parallel downloads the settings allow. */
    public void prepare() {
        try {
            maxRunning = Math.max(1, ((SharedPreferences) PrefsHolder.prefs.backing).getInt("DOWNLOAD_COUNT", 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDownloadCount(Integer count) {
        maxRunning = Math.max(1, count);
        startNextTask();
    }

    /**
     * Stores the post and its items, then queues every item. save marks the finished files as
     * saved downloads, which DownloadTaskListener announces. isAuto tells a download started by
     * the automatic saver; it is queued like any other.
     */
    public void download(DownloadModel model, boolean save, boolean isAuto) {
        List<DownloadObjectModel> items = model.getDownloadItemModels();
        if (items == null || items.isEmpty()) {
            return;
        }
        pendingModels.remove(model.getDownloadId());
        activeDownloads.put(model.getDownloadId(), model);
        DownloadLabelsConfig.labels.execute(new BackgroundTask(DownloadLabelsConfig.labels, model, 16));
        for (DownloadObjectModel item : items) {
            // Keyed by the item's url, as the finished download removes it (a profile picture's
            // post has no url of its own).
            if (item != null && item.getUrl() != null) {
                activeUrls.put(item.getUrl(), item.getUrl());
            }
            if (item != null) {
                enqueue(item, model, save, false);
            }
        }
    }

    public void downloadAll(ArrayList<DownloadModel> models) {
        for (DownloadModel model : models) {
            if (model != null) {
                download(model, true, false);
            }
        }
    }

    /**
     * Queues one item again. resume continues the partial file a stopped download left.
     */
    public void start(DownloadObjectModel item, DownloadModel model, boolean resume, boolean isAuto) {
        if (model != null) {
            activeDownloads.put(model.getDownloadId(), model);
        }
        enqueue(item, model, true, resume);
    }

    /**
     * Called once a finished item is stored: queues the post's items that are neither finished
     * nor queued, and marks the post finished when all of its files exist.
     */
    public void startDownload(DownloadModel model) {
        List<DownloadObjectModel> items = model.getDownloadItemModels();
        if (items == null) {
            return;
        }
        boolean allDone = true;
        for (DownloadObjectModel item : items) {
            boolean done = item.getSaveFilePath() != null && new File(item.getSaveFilePath()).isFile();
            allDone &= done;
            if (!done && item.getDownloadState() != 2 && item.getDownloadState() != 3 && !allTasks.containsKey(item.getDownloadObjectId())) {
                enqueue(item, model, true, true);
            }
        }
        if (allDone && !model.isDownloadFinish()) {
            model.setDownloadFinish(true);
            model.setDownloadFinishCount(items.size());
            model.saveOrUpdate("downloadId=?", model.getDownloadId());
        }
    }

    private void enqueue(DownloadObjectModel item, DownloadModel model, boolean save, boolean resume) {
        String id = item.getDownloadObjectId();
        if (isDownloading(item)) {
            return;
        }
        DownloadJob job = new DownloadJob(item, model, save, resume, listener);
        allTasks.put(id, job);
        if (model != null) {
            downloadTasks.computeIfAbsent(model.getDownloadId(), key -> ConcurrentHashMap.newKeySet()).add(job);
        }
        item.setDownloadState(4);
        queue.add(job);
        job.queued();
        startNextTask();
        refreshRunningState();
    }

    /** Stops the item's download and keeps its partial file. */
    public void stopDownload(DownloadObjectModel item) {
        DownloadJob job = allTasks.remove(item.getDownloadObjectId());
        if (job == null) {
            return;
        }
        queue.remove(job);
        item.setDownloadState(2);
        job.stop();
        runningTasks.remove(item.getDownloadObjectId(), job);
        forgetJob(item, job);
        refreshRunningState();
        startNextTask();
    }

    public void pauseDownloads(ArrayList items) {
        for (Object item : items) {
            if (item instanceof DownloadObjectModel) {
                stopDownload((DownloadObjectModel) item);
            } else if (item instanceof DownloadModel && ((DownloadModel) item).getDownloadItemModels() != null) {
                for (DownloadObjectModel child : ((DownloadModel) item).getDownloadItemModels()) {
                    stopDownload(child);
                }
            }
        }
    }

    /** Drops the download of an item marked for removal. */
    public void update(DownloadObjectModel item) {
        if (item.isRemove()) {
            stopDownload(item);
            taskListeners.remove(item.getDownloadObjectId());
        }
    }

    private void forgetJob(DownloadObjectModel item, DownloadJob job) {
        Set<DownloadJob> jobs = downloadTasks.get(item.getDownloadId());
        if (jobs != null) {
            jobs.remove(job);
            if (jobs.isEmpty()) {
                downloadTasks.remove(item.getDownloadId());
                activeDownloads.remove(item.getDownloadId());
                if (item.getUrl() != null) {
                    activeUrls.remove(item.getUrl());
                }
            }
        }
    }

    public boolean isTaskActive(DownloadJob job, DownloadObjectModel item) {
        return allTasks.get(item.getDownloadObjectId()) == job;
    }

    /** True while the item's job waits or runs; a failed job stays current but is neither. */
    public boolean isDownloading(DownloadObjectModel item) {
        DownloadJob job = allTasks.get(item.getDownloadObjectId());
        return job != null && (runningTasks.get(item.getDownloadObjectId()) == job || queue.contains(job));
    }

    /** The item's transfer speed, such as "512 KB/s", or an empty text while it is not running. */
    public String getSpeedText(DownloadObjectModel item) {
        DownloadJob job = runningTasks.get(item.getDownloadObjectId());
        if (job == null || job.speed <= 0) {
            return "";
        }
        long speed = job.speed;
        if (speed >= 1024 * 1024) {
            return String.format(java.util.Locale.ENGLISH, "%.1f MB/s", speed / 1048576f);
        }
        return Math.max(1, speed / 1024) + " KB/s";
    }

    public void addListener(String itemId, String key, DownloadListener downloadListener) {
        taskListeners.computeIfAbsent(itemId, id -> new ConcurrentHashMap<>()).put(key, downloadListener);
    }

    public void removeListener(String itemId, String key) {
        ConcurrentHashMap<String, DownloadListener> listeners = taskListeners.get(itemId);
        if (listeners != null) {
            listeners.remove(key);
            if (listeners.isEmpty()) {
                taskListeners.remove(itemId);
            }
        }
    }

    /** Starts queued jobs while fewer than the allowed number run. */
    public synchronized void startNextTask() {
        while (runningTasks.size() < maxRunning) {
            DownloadJob job = queue.poll();
            if (job == null) {
                break;
            }
            DownloadObjectModel item = (DownloadObjectModel) job.getTag(63);
            if (job.isStopped() || !isTaskActive(job, item)) {
                continue;
            }
            runningTasks.put(item.getDownloadObjectId(), job);
            executor.execute(job);
        }
    }

    /** Called after a finished item is handled: frees its entry and starts the next job. */
    public void onTaskFinished() {
        refreshRunningState();
        startNextTask();
    }

    /** Counts what is running, queued or still being resolved. */
    public void refreshRunningState() {
        taskCount = runningTasks.size() + queue.size() + pendingModels.size() + pendingUrls.size();
    }

    public int getTaskCount() {
        return taskCount;
    }
}
