package app.instagram.events;

import android.app.Activity;

import com.android.model.FilterContentModel;

import app.download.tasks.DownloadController;
import app.loader.DownloadPageTask;
import executor.TaskExecutor;

/**
 * Holds the loader of one list screen in target. The kind constructor leaves target to the
 * caller; the activity constructor makes a DownloadController that answers callback.
 */
public final class RequestHolder {
    public final int kind;
    public Object target;

    public RequestHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public RequestHolder(Activity activity, Object callback) {
        this.kind = 0;
        this.target = new DownloadController(activity, callback);
    }

    /**
     * Loads one page of the stored downloads, finished or unfinished, in the filter's order. The
     * page goes to the controller's callback.
     */
    public void load(boolean finished, int page, FilterContentModel filter) {
        TaskExecutor.instance.execute(new DownloadPageTask((DownloadController) target, filter, finished, page));
    }
}
