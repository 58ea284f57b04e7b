/*
 * Validates pasted Instagram links and hands link lookups to the shared TaskExecutor.
 * checkLinkStatus accepts the link through parseInstagramUri, then compares a stored download's
 * expected item count with its saved objects to decide whether it is fully downloaded. It returns
 * an empty string when the link may be downloaded and a user-facing message otherwise.
 */
package videodownloader.instagram.videosaver.utils;

import android.net.Uri;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.util.regex.Pattern;

import app.resources.AppResources;
import app.channel.PrefsHolder;
import executor.TaskExecutor;
import callback.BooleanConsumer;
import app.task.DownloadObjectCallback;
import app.listener2.BackgroundTask;

import org.litepal.LitePal;

import videodownloader.instagram.videosaver.R;

public abstract class InstagramLinkUtils {
    public static final Pattern httpUrlPattern = Pattern.compile("^(http|https)://.*");

    public static String checkLinkStatus(String linkUrl) {
        try {
            if (kotlin.reflect.f.i(linkUrl))
                return AppResources.ResourceHolder.getString(R.string.link_empty);
            Uri mUri = parseInstagramUri(linkUrl);
            if (mUri == null)
                return AppResources.ResourceHolder.getString(R.string.not_support_instagram_link);
            // Query and fragment are dropped, so a link with ?x=1 appended matches the same stored
            // url as the link without it.
            String mUrl = mUri.getScheme() + "://" + mUri.getHost() + mUri.getPath();
            String isAlreadySavedSql = "url=?";
            DownloadModel mModel = LitePal.where(isAlreadySavedSql, mUrl).order("addTime desc").findFirst(DownloadModel.class);
            if (mModel != null) {
                int mCount = LitePal.where("downloadId=?", mModel.getDownloadId()).count(DownloadObjectModel.class);
                // The expected count uses covers when the cover-image preference is on. With 3
                // expected and 3 saved objects the link counts as already downloaded; with 2 saved
                // it returns an empty string.
                int itemCount = PrefsHolder.prefs.getBoolean2("IS_DOWNLOAD_VIDEO_COVER_IMAGE", false) ? mModel.getDownloadItemCoverCount() : mModel.getDownloadItemCount();
                if (itemCount <= mCount) {
                    return AppResources.ResourceHolder.getString(R.string.already_downloaded);
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AppResources.ResourceHolder.getString(R.string.not_support_instagram_link);
    }

    /**
     * Both request methods queue a BackgroundTask with the url and callback on TaskExecutor and
     * return at once; they differ only in callback type and the integer passed.
     */
    public static void requestLinkInfo(String url, BooleanConsumer callback) {
        // 触发 ExecutorConfig 类初始化
        int executorFlags = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(
                new BackgroundTask(url, callback, 27)
        );
    }

    public static void requestLinkInfoAsync(String url, DownloadObjectCallback callback) {
        // 触发 ExecutorConfig 类初始化
        int executorFlags = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(
                new BackgroundTask(url, callback, 13)
        );
    }

    public static Uri parseInstagramUri(String linkUrl) {
        Uri mUri = null;
        try {
            if (kotlin.reflect.f.i(linkUrl))
                return null;
            // The pattern is tested before trimming, so input with leading spaces returns null;
            // spaces inside the link are removed afterwards.
            if (!httpUrlPattern.matcher(linkUrl).find())
                return null;
            linkUrl = linkUrl.trim().replace(" ", "");
            mUri = Uri.parse(
                    linkUrl);
            if (mUri != null) {
                String mHost = mUri.getHost();
                if (kotlin.reflect.f.i(mHost) || !mHost.contains("instagram."))
                    return null;
                return mUri;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
