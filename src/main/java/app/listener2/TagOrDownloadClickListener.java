/*
 * Serves two separate click actions, chosen by which constructor built the instance. The
 * ShowActivity constructor sets kind 0, which opens HeiglightsActivity or TagContentActivity with
 * the tag's name, icon and id as extras. The DownloadManager2 constructor sets kind 1, which
 * starts a download and then dismisses the confirming TipsDialog. For kind 1, tagName holds the
 * DownloadObjectModel, tagIcon the DownloadModel, tagId the dialog and highlightsFlag the
 * autoStart value.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import app.dialog2.TipsDialog;
import app.util.CommonHelper;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import download.DownloadManager2;
import videodownloader.instagram.videosaver.HeiglightsActivity;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.TagContentActivity;

public final class TagOrDownloadClickListener implements View.OnClickListener {
    /**
     * These fields are set only by the two constructors, so the casts in onClick always match the
     * stored types.
     */
    public final int kind;
    public final Object target;
    public final boolean highlightsFlag;
    public final Object tagName;
    public final Object tagIcon;
    public final Object tagId;

    public TagOrDownloadClickListener(ShowActivity activity, boolean isHighlights, String tagName, String tagIcon, String tagId) {
        this.kind = 0;
        this.target = activity;
        this.highlightsFlag = isHighlights;
        this.tagName = tagName;
        this.tagIcon = tagIcon;
        this.tagId = tagId;
    }

    public TagOrDownloadClickListener(DownloadManager2 downloadManager2, DownloadObjectModel objectModel, DownloadModel downloadModel, boolean autoStart, TipsDialog tipsDialog) {
        this.kind = 1;
        this.target = downloadManager2;
        this.tagName = objectModel;
        this.tagIcon = downloadModel;
        this.highlightsFlag = autoStart;
        this.tagId = tipsDialog;
    }

    @Override
    public final void onClick(View view) {
        Object tagId = this.tagId;
        Object tagName = this.tagName;
        Object target = this.target;
        boolean highlights = this.highlightsFlag;
        Object tagIcon = this.tagIcon;
        switch (this.kind) {
            case 0:
                int initialPosition = ShowActivity.INITIAL_POSITION;
                ShowActivity activity = (ShowActivity) target;
                activity.getClass();
                Intent intent;
                // A true highlightsFlag opens HeiglightsActivity. False opens TagContentActivity
                // with the same three extras.
                if (highlights) {
                    intent = new Intent(activity, HeiglightsActivity.class);
                } else {
                    intent = new Intent(activity, TagContentActivity.class);
                }
                // A null field is put as a null extra, not skipped.
                intent.putExtra("SEND_TAG_NAME", (String) tagName);
                intent.putExtra("SEND_TAG_ICON", (String) tagIcon);
                intent.putExtra("SEND_TAG_ID", (String) tagId);
                CommonHelper.startActivitySafelyOrLog(activity, intent);
                return;
            // The download starts before the dialog is dismissed. The last argument is always
            // false, and the third is the autoStart value from the constructor.
            default:
                ((DownloadManager2) target).start((DownloadObjectModel) tagName, (DownloadModel) tagIcon, highlights, false);
                ((TipsDialog) tagId).dismiss();
                return;
        }
    }
}
