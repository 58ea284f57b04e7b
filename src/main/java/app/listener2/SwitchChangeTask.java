package app.listener2;

import android.widget.Switch;

import action.Listener;
import app.base.BaseDownloadActivity;
import app.util.CommonHelper;

/**
 * Runs once the notification permission has been answered for the auto-download switch of the
 * recent list: the switch is flipped from the state it was tapped in, and its checked-change
 * listener then starts or stops the saver service and stores the setting.
 */
public final class SwitchChangeTask implements Listener {
    public final BaseDownloadActivity activity;
    public final Switch sw;
    public final boolean checked;

    public SwitchChangeTask(BaseDownloadActivity activity, Switch sw, boolean checked, boolean fromList, int kind) {
        this.activity = activity;
        this.sw = sw;
        this.checked = checked;
    }

    @Override
    public final void run() {
        if (CommonHelper.isActivityAlive(activity)) {
            sw.setChecked(!checked);
        }
    }
}
