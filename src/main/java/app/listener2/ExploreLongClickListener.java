/*
 * Long-click handler shared by the three explore activities. Type 0 casts to ExploreActivity, 1 to
 * ExploreIncognitoActivity, and any other value to ExploreSecondActivity. Each branch then shows a
 * link-copied toast and passes that activity's url to c_2.c. The type must match the activity
 * passed in, or the cast throws ClassCastException.
 */
package app.listener2;

import android.view.View;

import app.base.BaseDownloadActivity;
import app.log.LogTag;
import toast.ToastUtils;

import videodownloader.instagram.videosaver.ExploreActivity;
import videodownloader.instagram.videosaver.ExploreIncognitoActivity;
import videodownloader.instagram.videosaver.ExploreSecondActivity;
import videodownloader.instagram.videosaver.R;

public final class ExploreLongClickListener implements View.OnLongClickListener {
    public final int type;
    /**
     * Stored as the common base type and narrowed by the cast in each branch.
     */
    public final BaseDownloadActivity activity;

    public ExploreLongClickListener(BaseDownloadActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseDownloadActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                LogTag tag = ExploreActivity.downloadBadgeKey;
                ExploreActivity explore = (ExploreActivity) activity;
                ToastUtils.show(R.string.link_copied);
                com.bumptech.glide.c_2.c(explore.url);
                // Returning true consumes the long press, so Android does not also deliver an
                // ordinary click for it.
                return true;
            }
            case 1: {
                LogTag tag = ExploreIncognitoActivity.downloadBadgeKey;
                ExploreIncognitoActivity explore = (ExploreIncognitoActivity) activity;
                ToastUtils.show(R.string.link_copied);
                com.bumptech.glide.c_2.c(explore.url);
                return true;
            }
            default: {
                LogTag tag = ExploreSecondActivity.downloadBadgeKey;
                ExploreSecondActivity explore = (ExploreSecondActivity) activity;
                ToastUtils.show(R.string.link_copied);
                com.bumptech.glide.c_2.c(explore.url);
                return true;
            }
        }
    }
}
