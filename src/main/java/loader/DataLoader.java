package loader;

import com.android.model.DownloadModel;

import java.util.ArrayList;

import app.download.tasks.DownloadController;
import app.download.tasks.DownloadListTask;
import app.request.ProgressListener;
import executor.TaskExecutor;

/**
 * Holds the object behind a screen's list in target, mostly a DownloadController. kind only tells
 * the creating call sites apart.
 */
public final class DataLoader {
    public final int kind;
    public Object target;

    public DataLoader(int kind, char unused) {
        this.kind = kind;
    }

    /**
     * Holds a new DownloadController that reports to callback.
     */
    public DataLoader(Object callback) {
        this(0, (char) 0);
        this.target = new DownloadController(callback);
    }

    /**
     * Tells the controller's listener that the delete starts, then deletes the items (DownloadModel
     * or DownloadObjectModel), with their files when deleteFiles is set, on the task executor.
     */
    public final void deleteItems(ArrayList items, boolean deleteFiles) {
        DownloadController controller = (DownloadController) this.target;
        ((ProgressListener) controller.callback).onStart();
        int kind = items.get(0) instanceof DownloadModel ? 0 : 1;
        TaskExecutor.instance.execute(new DownloadListTask(controller, items, deleteFiles, kind));
    }
}
