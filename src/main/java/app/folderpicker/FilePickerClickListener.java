/*
 * Click listener for FilePickerActivity. Action 0 submits a BackgroundTask for the activity's
 * current path to the shared TaskExecutor, so that work runs off the UI thread. Any other action
 * cancels and closes the picker.
 */
package app.folderpicker;

import android.view.View;

import app.listener2.BackgroundTask;

import com.vallavik.core.folderpicker.ui.FilePickerActivity;

import executor.TaskExecutor;

public final class FilePickerClickListener implements View.OnClickListener {
    public final int action;
    public final FilePickerActivity activity;

    public FilePickerClickListener(FilePickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FilePickerActivity activity = this.activity;
        switch (action) {
            case 0:
                String path = activity.currentPath;
                int i = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new BackgroundTask(activity, path, 9));
                return;
            default:
                int i1 = FilePickerActivity.RESULT_CANCELED;
                // 0 equals Activity.RESULT_CANCELED. The result is set before finish so the caller
                // receives it as cancelled.
                activity.setResult(0);
                activity.finish();
                return;
        }
    }
}
