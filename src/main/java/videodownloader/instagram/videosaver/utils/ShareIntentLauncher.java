/*
 * Shares a downloaded file once its content Uri is ready. Both actions copy the title, build an
 * ACTION_SEND intent with a video or image type and the Uri as the stream, and open a chooser
 * through CommonHelper. Action 0 limits the send to the Instagram app for reposting; any other
 * action leaves the target app open.
 */
package videodownloader.instagram.videosaver.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.model.DownloadObjectModel;

import app.resources.AppResources;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;

public final class ShareIntentLauncher implements UriCallback {
    public final int action;
    public final DownloadObjectModel model;
    public final Activity activity;

    public ShareIntentLauncher(DownloadObjectModel model, Activity activity, int action) {
        this.action = action;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void onUriReady(Uri mUri) {
        switch (action) {
            case 0: {
                DownloadObjectModel model = this.model;
                model.copyTitle();
                Intent mIntent = new Intent("android.intent.action.SEND");
                mIntent.setType(model.isVideo() ? "video/*" : "image/*");
                // Setting the package restricts matching targets to the Instagram app.
                mIntent.setPackage("com.instagram.android");
                mIntent.putExtra("android.intent.extra.STREAM", mUri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content Uri.
                mIntent.addFlags(1);
                mIntent = Intent.createChooser(mIntent, AppResources.ResourceHolder.getString(R.string.repost_to));
                CommonHelper.startActivitySafelyOrLog(activity, mIntent);
                break;
            }
            default: {
                DownloadObjectModel model = this.model;
                model.copyTitle();
                Intent mIntent = new Intent("android.intent.action.SEND");
                mIntent.setType(model.isVideo() ? "video/*" : "image/*");
                mIntent.putExtra("android.intent.extra.STREAM", mUri);
                mIntent.addFlags(1);
                mIntent = Intent.createChooser(mIntent, AppResources.ResourceHolder.getString(R.string.share_to));
                CommonHelper.startActivitySafelyOrLog(activity, mIntent);
                break;
            }
        }
    }
}
