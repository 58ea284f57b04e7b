/*
 * Acts as a track info factory, a completion callback, a runnable and a boolean consumer, using
 * three object fields and one flag whose meaning depends on the callback in use. The boolean path
 * starts a download, or first asks the user when mobile data is disallowed. The run method hands a
 * new instance to an executor so that this path runs later. The completion path forwards an error
 * or result to a task, optionally after a short wait, and create forwards to the track selector.
 */
package androidx.media3.exoplayer.trackselection;

import transport.result.ResultCallback;

import androidx.media3.common.TrackGroup;

import media3.internal.DefaultTrackSelector;

import app.channel.PrefsHolder;
import app.dialog.DialogButtonClickListener;
import app.dialog2.TipsDialog;
import app.listener2.BackgroundTask;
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

import background.ExecutorHolder;
import background.TaskResult;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.resources.AppResources;

import tasks.TaskCompletion;

import app.helper.ResourceHelper;

import app.report.DownloadRequestHolder;

import message.MessageType;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public final class c_2 implements DefaultTrackSelector.TrackInfo.Factory, ResultCallback, Listener, BooleanConsumer
{
    // Captured values; what they hold depends on which callback this instance serves.
    public final Object v;
    /**
     * Passed to the download start call as its flag, decides in complete whether to wait, and goes
     * to the track selector in create.
     */
    public final boolean s;
    public final Object u;
    public final Object t;

    @Override
    public void accept(final boolean b) {
        final DownloadManager2 downloadManager2 = (DownloadManager2) t;
        // When the consumer receives false nothing happens.
        if (b) {
            downloadManager2.prepare();
            if (!com.bumptech.glide.e_2.o()) {
                try {
                    // An IllegalStateException from starting is printed and swallowed here.
                    downloadManager2.start((DownloadObjectModel) u, (DownloadModel) v, s, false);
                    return;
                }
                catch (final IllegalStateException ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            // The preference defaults to true, so with no stored value the download starts without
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
                // Continuing hands the same manager, models, flag and dialog to the OK listener.
                value.setOkButton(R.string.continue_download, new TagOrDownloadClickListener(downloadManager2, (DownloadObjectModel) u, (DownloadModel) v, s, value));
                value.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(value, 29));
                value.show();
            }
        }
    }

    @Override
    public void run() {
        final DownloadManager2 downloadManager2 = ConfigHolder.instance;
        // The second constructor stores its second and third arguments in u and v, so this
        // instance's v becomes the new u and its u the new v, matching the casts in accept.
        DownloadLabelsConfig.labels.execute(new c_2(downloadManager2, (DownloadObjectModel) v, (DownloadModel) u, s));
    }

    @Override
    public void complete(final Exception ex) {
        final DownloadRequestHolder holder = (DownloadRequestHolder) t;
        // getClass serves only as a null check on the holder before any result is set.
        holder.getClass();
        final TaskCompletion downloadListener = (TaskCompletion) u;
        // An error goes straight to the task and no result is set.
        if (ex != null) {
            downloadListener.setException(ex);
            return;
        }
        if (s) {
            final CountDownLatch latch = new CountDownLatch(1);
            new Thread(new BackgroundTask(holder, latch, 1)).start();
            final TimeUnit unit = TimeUnit.SECONDS;
            final ExecutorService executor = ExecutorHolder.executor;
            boolean interrupted = false;
            // Waits up to two seconds for the task, restoring the interrupt flag afterwards.
            try {
                // Two seconds become 2,000,000,000 nanoseconds; after an interrupt the wait
                // resumes with only what remains, about 1.5 seconds if interrupted at 0.5.
                long remainingNanos = unit.toNanos(2L);
                final long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                    }
                    catch (final InterruptedException ex2) {
                        interrupted = true;
                        remainingNanos = deadline - System.nanoTime();
                        continue;
                    }
                    break;
                }
            }
            finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // The result is set whether or not the latch reached zero in time, since await's
            // return value is not checked.
            downloadListener.setResult((TaskResult) v);
        }
        else {
            downloadListener.setResult((TaskResult) v);
        }
    }

    @Override
    public List create(final int n, final TrackGroup trackGroup, final int[] array) {
        // Forwards the captured selector, parameters, flag and int array along with the per-group
        // arguments.
        return DefaultTrackSelector.a((DefaultTrackSelector) t, (DefaultTrackSelector.Parameters) u, s, (int[]) v, n, trackGroup, array);
    }

    /**
     * Takes the flag first, while the other constructor takes it last; owner, callback and data
     * map to the same fields in both.
     */
    public c_2(final boolean waitForResult, final Object owner, final Object callback, final Object data) {
        this.t = owner;
        this.u = callback;
        this.s = waitForResult;
        this.v = data;
    }

    public c_2(final Object owner, final LitepalSupportModel callback, final LitepalSupportModel data, final boolean waitForResult) {
        this.t = owner;
        this.u = callback;
        this.v = data;
        this.s = waitForResult;
    }
}
