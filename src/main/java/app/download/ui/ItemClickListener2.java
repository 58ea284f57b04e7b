/*
 * Handles taps on a history row's action buttons. Modes 0 and 1 act only while the owner's
 * activity is alive and is a HistoryActivity: they set the model to state 1, request media
 * permission with no parent download and an isOneCall flag of false or true, then redraw the row
 * through bindDownloadState. Every other mode stops the model's download in ConfigHolder.instance
 * and redraws the row, with no activity check.
 */
package app.download.ui;

import android.view.View;

import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.BaseDownloadActivity;
import app.util.CommonHelper;
import download.ConfigHolder;
import androidx.fragment.app.FragmentActivity;
import videodownloader.instagram.videosaver.HistoryActivity;

public final class ItemClickListener2 implements View.OnClickListener {

    public final DownloadHistoryAdapter owner;
    public final DownloadObjectModel model;
    public final BaseViewHolder holder;
    /**
     * Chooses the onClick action; any value other than 0 or 1 falls to stop.
     */
    public final int mode;

    public ItemClickListener2(DownloadHistoryAdapter owner, DownloadObjectModel model, BaseViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:{
                DownloadHistoryAdapter adapter = this.owner;
                FragmentActivity act = adapter.activity;
                if (!CommonHelper.isActivityAlive(act)) return;

                if (act instanceof HistoryActivity) {
                    DownloadObjectModel m = this.model;
                    // State 1 is set before bindDownloadState so the row redraws in its
                    // in-progress look at once, without waiting for the permission result.
                    m.setDownloadState(1);
                    BaseDownloadActivity host = (HistoryActivity) act;
                    host.requestMediaPermission(new androidx.media3.exoplayer.trackselection.c_2(host, null, m, false));
                    adapter.bindDownloadState(m, this.holder);
                }
            }
                break;
            case 1:{
                DownloadHistoryAdapter adapter = this.owner;
                FragmentActivity act = adapter.activity;
                if (!CommonHelper.isActivityAlive(act)) return;

                if (act instanceof HistoryActivity) {
                    DownloadObjectModel m = this.model;
                    m.setDownloadState(1);
                    BaseDownloadActivity host = (HistoryActivity) act;
                    host.requestMediaPermission(new androidx.media3.exoplayer.trackselection.c_2(host, null, m, true));
                    adapter.bindDownloadState(m, this.holder);
                }
            }
                break;
            default:{
                DownloadHistoryAdapter adapter = this.owner;
                ConfigHolder.instance.stopDownload(this.model);
                adapter.bindDownloadState(this.model, this.holder);
            }
        }
    }
}
