/*
 * Binds story tag entries into rows that show a user's circular avatar, the username and the
 * formatted time of the latest reel media. Tapping a row's content area passes the entry's user to
 * a ClickListener. The adapter starts with no data and the item_stories_home_tag layout. An entry
 * without a user is skipped entirely, leaving the row's views as they were.
 */
package app.download.ui;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.click.ClickListener;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;

import decoration.ItemDecorator;
import app.adapter.RecyclerAdapter;
import format.FormatUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.android.model.instagram.v2.V2_FeedStoryTagItemModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import videodownloader.instagram.videosaver.R;

public final class StoryTagAdapter extends RecyclerAdapter  {
    public final Activity activity;

    public StoryTagAdapter(Activity activity) {
        super(R.layout.item_stories_home_tag, null);
        this.activity = activity;
        this.setAdapterAnimation(new ItemDecorator(9));
    }

    @Override
    public final void convert(
            @NonNull BaseViewHolder holder, final Object arg
    ) {
        // The cast assumes every data element is a V2_FeedStoryTagItemModel; any other type throws
        // ClassCastException.
        V2_FeedStoryTagItemModel data = (V2_FeedStoryTagItemModel) arg;

        ImageView mIvUserIcon = holder.getViewOrNull(R.id.iv_user_icon);
        TextView mTvTitle = holder.getViewOrNull(R.id.tv_title);
        RelativeLayout mRlContent = holder.getViewOrNull(R.id.rl_content);
        TextView mTvDesc = holder.getViewOrNull(R.id.tv_desc);

        V2_FeedStoryTagModel.UserBean user = data.getUser();
        // An entry with a null user gets no binding at all, so a recycled row keeps the previous
        // entry's name, time, avatar and click listener.
        if (user != null) {

            mTvDesc.setText(FormatUtils.formatTime(data.getLatestReelMedia()));
            mTvTitle.setText(user.getUsername());
            if (mIvUserIcon != null && !this.activity.isDestroyed()) {
                // CenterCrop runs before CircleCrop, so the avatar is first cropped to fill the
                // view and then cut to a circle.
                GlideRequestBuilder requestBuilder =
                        ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                .loadString(user.getProfilePicUrl())
                                .transform(new CenterCrop(), new CircleCrop());
                // The gray circle drawable is shown if the avatar request fails; the whole load is
                // skipped when the view is missing or the activity is destroyed.
                requestBuilder = requestBuilder
                        .error(
                                AppResources.ResourceHolder.getDrawable(
                                        R.drawable.bg_circle_gray_light));
                
                ViewHelper.loadImageInto(requestBuilder, mIvUserIcon);
            }
            // The listener is created on each bind with the current user, so taps on a recycled
            // row refer to the entry now shown.
            mRlContent.setOnClickListener(
                    new ClickListener(this, user, 19));
        }
    }


}
