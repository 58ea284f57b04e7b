package app.downloader;

import android.os.Handler;
import android.os.Looper;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api.AppNetwork;
import app.error.ResponseCodeException;
import download.DownloadListener;
import download.UserAgentConfig;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the media file of one item (its link) to its save path over the app's HTTP client.
 * Tag 63 holds the item, 64 its DownloadModel and 65 whether the finished file counts as a saved
 * download. Every callback reaches the listener on the main thread: onResumed when queued,
 * onStarted when connected, onPaused for progress, onPending when finished and onFailed on an
 * error. A stopped job reports nothing more; DownloadManager2 updates the item itself.
 */
public final class DownloadJob implements Runnable {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<Integer, Object> tags = new ConcurrentHashMap<>();
    private final DownloadListener listener;
    private final String url;
    private final String path;
    /** A stopped job keeps its partial file, so a later job with resume set continues it. */
    private final boolean resume;
    private volatile boolean stopped;
    private volatile Call call;
    public volatile long soFar;
    public volatile long total = -1;
    /** Bytes per second over the last progress interval. */
    public volatile long speed;

    public DownloadJob(DownloadObjectModel item, DownloadModel model, boolean save, boolean resume, DownloadListener listener) {
        this.url = item.getLink();
        this.path = item.getSaveFilePath();
        this.resume = resume;
        this.listener = listener;
        addTag(63, item);
        if (model != null) {
            addTag(64, model);
        }
        addTag(65, save);
    }

    public Object getTag(int key) {
        return tags.get(key);
    }

    public void addTag(int key, Object value) {
        tags.put(key, value);
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Reports the job as waiting for a free slot. */
    public void queued() {
        post(() -> listener.onResumed(this, soFar, total));
    }

    /** Ends the transfer and keeps the partial file. */
    public void stop() {
        stopped = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        File file = new File(path);
        File partial = new File(path + ".part");
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long offset = resume && partial.exists() ? partial.length() : 0;
            if (offset == 0) {
                partial.delete();
            }
            Request.Builder builder = new Request.Builder().url(url).header("User-Agent", UserAgentConfig.provider.userAgent);
            if (offset > 0) {
                builder.header("Range", "bytes=" + offset + "-");
            }
            call = AppNetwork.instance.client.newCall(builder.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new ResponseCodeException(response.code(), response.request().headers().toMultimap(), response.headers().toMultimap());
                }
                // A server that ignores the Range header sends the whole file again.
                boolean append = offset > 0 && response.code() == 206;
                ResponseBody body = response.body();
                long length = body.contentLength();
                soFar = append ? offset : 0;
                total = length < 0 ? -1 : soFar + length;
                post(() -> listener.onStarted(this, response.header("ETag"), append, soFar, total));
                long lastReport = System.currentTimeMillis();
                long lastBytes = soFar;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(partial, append)) {
                    int read;
                    while (!stopped && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        soFar += read;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 300) {
                            speed = (soFar - lastBytes) * 1000 / (now - lastReport);
                            lastReport = now;
                            lastBytes = soFar;
                            long reached = soFar;
                            post(() -> listener.onPaused(this, reached, total));
                        }
                    }
                }
            }
            if (stopped) {
                return;
            }
            if (total < 0) {
                total = soFar;
            }
            file.delete();
            if (!partial.renameTo(file)) {
                throw new java.io.IOException("cannot move the download to " + path);
            }
            speed = 0;
            post(() -> listener.onPending(this));
        } catch (Exception e) {
            if (stopped) {
                return;
            }
            speed = 0;
            post(() -> listener.onFailed(this, e));
        }
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
