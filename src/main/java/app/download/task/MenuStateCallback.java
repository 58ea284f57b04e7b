package app.download.task;

import android.app.Activity;
import android.view.Menu;

import com.android.model.DownloadObjectModel;

import app.download.ui.ShowAdapter;
import app.task.DownloadObjectCallback;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;

/**
 * Shows the toolbar actions that fit the item's download state: download while it is not saved,
 * share and repost once it is saved with its file, and open always. kind only tells the creating
 * call sites apart. Built for a page of ShowActivity (index 0 or more), the answer is dropped once
 * the user has moved to another page, since all pages share one menu.
 */
public final class MenuStateCallback implements DownloadObjectCallback {
    public final int kind;
    public final int index;
    public final Activity activity;
    public final Menu menu;
    public final DownloadObjectModel model;

    public MenuStateCallback(int kind, Activity activity, Menu menu, DownloadObjectModel model) {
        this.kind = kind;
        this.index = -1;
        this.activity = activity;
        this.menu = menu;
        this.model = model;
    }

    public MenuStateCallback(int index, int kind, ShowAdapter adapter, Menu menu, DownloadObjectModel model) {
        this.kind = kind;
        this.index = index;
        this.activity = adapter.activity;
        this.menu = menu;
        this.model = model;
    }

    @Override
    public void onResult(boolean found, boolean fileExists) {
        if (this.index >= 0 && ((ShowActivity) this.activity).currentPosition != this.index) {
            return;
        }
        boolean saved = found && fileExists;
        this.menu.findItem(R.id.menu_download).setVisible(!saved);
        this.menu.findItem(R.id.menu_share).setVisible(saved);
        this.menu.findItem(R.id.menu_repost).setVisible(saved);
        this.menu.findItem(R.id.menu_open).setVisible(true);
    }
}
