/*
 * Handles a checked-state change in one of three ways chosen by mode. It stores the flag on a
 * TipsDialog, or toggles a background saver service and its saved preference from a
 * RecentItemAdapter, or selects or clears every row in a DownloadDialog's adapter. The owner is
 * cast according to mode, so the mode and owner given to the constructor must match, or a
 * ClassCastException follows.
 */
package app.dialog2;

import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import app.download.ui.RecentItemAdapter;
import app.download.ui.SelectableListAdapter;

import videodownloader.instagram.videosaver.service.FastSaverService;
import videodownloader.instagram.videosaver.utils.FastSaverIntentHolder;
import videodownloader.instagram.videosaver.utils.NotificationServiceHolder;

import app.dialog3.DownloadDialog;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

import app.util.CommonHelper;

/**
 * mode selects the owner: 0 tips dialog, 1 auto-download switch, otherwise download dialog "select all".
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object owner;

    public CheckedChangeListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                ((TipsDialog) this.owner).checked = isChecked;
                return;
            case 1:
                RecentItemAdapter adapter = (RecentItemAdapter) this.owner;
                // The flag is set before the service work, so it changes even if that work throws.
                adapter.autoDownloadEnabled = isChecked;
                boolean enabled = adapter.autoDownloadEnabled;
                try {
                    if (enabled) {
                        // Starts the service only when it is not already running and the host
                        // activity is still alive; disabling likewise stops only a running
                        // service.
                        if (!FastSaverService.running && CommonHelper.isActivityAlive(adapter.host)) {
                            // API 26 and later go through PrefsStore.startServiceSafely;
                            // getClass() makes a null store throw here, where the catch below
                            // handles it.
                            if (Build.VERSION.SDK_INT >= 26) {
                                PrefsStore store = NotificationServiceHolder.notificationState;
                                FragmentActivity host = adapter.host;
                                Intent intent = FastSaverIntentHolder.fastSaverIntent;
                                store.getClass();
                                PrefsStore.startServiceSafely(host, intent);
                            } else {
                                adapter.host.startService(FastSaverIntentHolder.fastSaverIntent);
                            }
                        }
                    } else if (FastSaverService.running && CommonHelper.isActivityAlive(adapter.host)) {
                        adapter.host.stopService(FastSaverIntentHolder.fastSaverIntent);
                    }
                    // Saved only after the service step succeeds; any exception above skips this
                    // save.
                    PrefsHolder.prefs.putBoolean2("IS_AUTO_DOWNLOAD", enabled);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                SelectableListAdapter listAdapter = ((DownloadDialog) this.owner).adapter;
                // With no adapter yet, the change is ignored.
                if (listAdapter != null) {
                    listAdapter.selectAll(isChecked);
                    return;
                }
                return;
        }
    }
}
