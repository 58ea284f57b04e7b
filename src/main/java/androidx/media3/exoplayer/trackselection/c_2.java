package androidx.media3.exoplayer.trackselection;

import app.channel.PrefsHolder;
import app.dialog.DialogButtonClickListener;
import app.dialog2.TipsDialog;
import app.listener2.TagOrDownloadClickListener;
import app.util.CommonHelper;

import action.Listener;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.LitepalSupportModel;

import callback.BooleanConsumer;

import download.DownloadManager2;
import download.ConfigHolder;

import androidx.fragment.app.FragmentActivity;


import app.resources.AppResources;

import app.helper.ResourceHelper;

import message.MessageType;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

/**
 * One class serving two callback interfaces. The meaning of t, u and v depends on which callback
 * this instance was built for, so each method casts them differently. The decompiled library
 * branches that shared this class (track selection, crash reporting) are left out.
 */
public final class c_2 implements Listener, BooleanConsumer
{
    // Captured values; what they hold depends on which callback this instance serves.
    public final Object v;
    public final boolean s;
    public final Object u;
    public final Object t;

    @Override
    public void accept(final boolean b) {
        // Here t must be a DownloadManager2, u a DownloadObjectModel and v a DownloadModel; false
        // does nothing.
        final DownloadManager2 downloadManager2 = (DownloadManager2) t;
        if (b) {
            downloadManager2.prepare();
            // On this path an IllegalStateException from start is printed and swallowed, so the
            // caller is not told the start failed.
            if (!com.bumptech.glide.e_2.o()) {
                try {
                    downloadManager2.start((DownloadObjectModel) u, (DownloadModel) v, s, false);
                    return;
                }
                catch (final IllegalStateException ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            // The preference defaults to true, so a missing key lets the download start without
            // asking.
            if (PrefsHolder.prefs.getBoolean2("IS_USE_MOBILE_DATA", true)) {
                downloadManager2.start((DownloadObjectModel) u, (DownloadModel) v, s, false);
                return;
            }
            ((DownloadObjectModel) u).setDownloadState(2);
            final ResourceHelper resourceHelper = AppResources.ResourceHolder;
            final FragmentActivity activity = ResourceHelper.getTopActivity();
            if (CommonHelper.isActivityAlive(activity)) {
                final TipsDialog value = new TipsDialog(activity);
                value.setTitle(R.string.reminder);
                value.setHtmlContent(resourceHelper.getString(R.string.mobile_data_download_tips), MessageType.INTERNAL);
                value.setOkButton(R.string.continue_download, new TagOrDownloadClickListener(downloadManager2, (DownloadObjectModel) u, (DownloadModel) v, s, value));
                value.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(value, 29));
                value.show();
            }
        }
    }

    @Override
    public void run() {
        final DownloadManager2 downloadManager2 = ConfigHolder.instance;
        // Passes v as the item and u as the model. The four-argument constructor stores them
        // swapped, which matches the casts in accept.
        DownloadLabelsConfig.labels.execute(new c_2(downloadManager2, (DownloadObjectModel) v, (DownloadModel) u, s));
    }

    public c_2(final Object owner, final LitepalSupportModel callback, final LitepalSupportModel data, final boolean waitForResult) {
        this.t = owner;
        this.u = callback;
        this.v = data;
        this.s = waitForResult;
    }
}
