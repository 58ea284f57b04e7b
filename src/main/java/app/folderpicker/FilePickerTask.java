/*
 * Background step for FilePickerActivity that examines a File off the calling thread and hands the
 * outcome back through AppResources.ResourceHolder.post. The activity and file pass unchanged into
 * the resubmitted task. The final MultiDownloadTask receives the activity, the file and its
 * directory flag.
 */
package app.folderpicker;

import app.download.tasks.MultiDownloadTask;

import app.resources.AppResources;

import com.vallavik.core.folderpicker.ui.FilePickerActivity;

import executor.TaskExecutor;

import java.io.File;

/**
 * A two-step task. Action 0 resubmits itself as action 1 on TaskExecutor.instance. Action 1 checks
 * whether the file is a directory and posts the result.
 */
public final class FilePickerTask implements Runnable {
    public final int action;
    public final FilePickerActivity activity;
    public final File file;

    public FilePickerTask(FilePickerActivity activity, File file, int action) {
        this.action = action;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {
        File file = this.file;
        FilePickerActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = FilePickerActivity.RESULT_CANCELED;
                activity.getClass();
                int i2 = TaskExecutor.poolSize;
                // Resubmitting makes the directory check run as a separate executor task after
                // this one returns.
                TaskExecutor.instance.execute(new FilePickerTask(activity, file, 1));
                return;
            default:
                int i3 = FilePickerActivity.RESULT_CANCELED;
                activity.getClass();
                // File.isDirectory also returns false for a path that does not exist, so missing
                // paths are reported as non-directories.
                boolean isDirectory = file.isDirectory();
                AppResources.ResourceHolder.post(new MultiDownloadTask(12, activity, file, isDirectory));
                return;
        }
    }
}
