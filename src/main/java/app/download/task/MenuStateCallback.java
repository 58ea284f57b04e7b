package app.download.task;

import android.app.Activity;
import android.view.Menu;

import com.android.model.DownloadObjectModel;

import app.task.DownloadObjectCallback;
import videodownloader.instagram.videosaver.R;

/**
 * Shows the toolbar actions that fit the item's download state: download while it is not saved,
 * share and repost once it is saved with its file, and open always. kind only tells the creating
 * call sites apart.
 */
public final class MenuStateCallback implements DownloadObjectCallback {
    public final int kind;
    public final Activity activity;
    public final Menu menu;
    public final DownloadObjectModel model;

    public MenuStateCallback(int kind, Activity activity, Menu menu, DownloadObjectModel model) {
        this.kind = kind;
        this.activity = activity;
        this.menu = menu;
        this.model = model;
    }

    @Override
    public void onResult(boolean found, boolean fileExists) {
        boolean saved = found && fileExists;
        this.menu.findItem(R.id.menu_download).setVisible(!saved);
        this.menu.findItem(R.id.menu_share).setVisible(saved);
        this.menu.findItem(R.id.menu_repost).setVisible(saved);
        this.menu.findItem(R.id.menu_open).setVisible(true);
    }
}
