package clipboard;

import android.app.Service;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.download.task.CachingRepository;
import app.download.task.DispatchTask;
import app.download.task.ErrorNotifyTask;
import app.resources.AppResources;
import app.task.DownloadDispatcher;
import app.tls.NetUtils;
import callback.ActivityCallback;
import callbacks.ResponseHandler;
import okhttp3.Call;

/**
 * Shared state of two jobs. As ClipboardMonitor.state it holds the automatic saver's clipboard
 * watch: the manager, the listener the running service attaches, and the service itself. As the
 * handler of a CachingRepository.fetchWithHeaders request it parses the page with netUtils and
 * hands the result, or the error, to callback on the main thread.
 */
public final class ClipboardMonitorState implements ResponseHandler {
    public Object clipboardManager;
    public Object clipListener;
    public Object disposable;
    public volatile boolean listening;
    public volatile boolean locked;
    public Service service;

    public CachingRepository repository;
    public ActivityCallback callback;
    public boolean retry;
    public DownloadDispatcher dispatcher;
    public NetUtils netUtils;
    public Map headers;

    @Override
    public void onSuccess(Call call, byte[] body, Object payload) {
        Object result;
        try {
            result = netUtils.executeRequest(new String(body, StandardCharsets.UTF_8), (String) payload, headers);
        } catch (Exception e) {
            onError(call, e);
            return;
        }
        repository.retryCount = 1;
        AppResources.ResourceHolder.post(new DispatchTask(1, null, result, callback));
    }

    /** A failed request is sent once more before the error is reported. */
    @Override
    public void onError(Call call, Exception error) {
        if (!com.bumptech.glide.e_2.q(error) && repository.retryCount < 2) {
            repository.retryCount++;
            repository.fetchWithHeaders(dispatcher, retry, callback);
            return;
        }
        repository.retryCount = 1;
        AppResources.ResourceHolder.post(new ErrorNotifyTask(this, retry, callback, error, 0));
    }
}
