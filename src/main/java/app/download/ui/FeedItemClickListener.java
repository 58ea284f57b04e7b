/*
 * Handles taps on a feed card from DownloadFeedAdapter, choosing the response by a fixed
 * actionType code. Code 0 builds and shows a popup menu anchored on the tapped view, 1 and 2 open
 * UserProfileActivity for the card's author, 3 asks a NewsActivity host for media permission with
 * a download action, and 4 and every other code pass the host activity and model to
 * com.bumptech.glide.c_2 helpers. The adapter supplies the context and host activity; the model
 * supplies URL, title and author.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.base.popupmenu.NewAttachListPopupView;

import app.base.ModelDownloadAction;
import app.crash.session.DelegatingCallbacks;
import app.listener.BaseAppActivity;
import menu.MenuItemData;
import app.ui.callbacks.MultiCallback;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.NewsActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class FeedItemClickListener implements View.OnClickListener {
    public final DownloadFeedAdapter adapter;

    public final DownloadModel model;

    // 0: more-options menu, 1 and 2: open the author's profile, 3: download, 4: repost, others: share
    public final int actionType;

    public FeedItemClickListener(DownloadFeedAdapter adapter, DownloadModel model, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * The holder is not stored; this form always yields code 0.
     */
    public FeedItemClickListener(DownloadFeedAdapter adapter, BaseViewHolder holder, DownloadModel model) {
        this.actionType = 0;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The code is fixed at construction, so every tap on a given view takes the same branch.
        switch (this.actionType) {
            case 0: {
                DownloadFeedAdapter adapter = this.adapter;
                Context context = adapter.getContext();
                // Menu entries are collected on DelegatingCallbacks, anchored to the tapped view,
                // in the order they are added here.
                DelegatingCallbacks delegatingCallbacks = new DelegatingCallbacks(context, view);
                delegatingCallbacks.addAttachItem(
                    new MenuItemData(R.drawable.icon_vector_circle_download, R.string.redownload, R.color.color_app_primary));
                delegatingCallbacks.addAttachItem(
                    new MenuItemData(R.drawable.icon_vector_circle_download, R.string.download, R.color.color_app_primary));

                DownloadModel model = this.model;
                String url = model.getUrl();
                // Copy link is added only when kotlin.reflect.f.i rejects the URL; the same check
                // gates the open entry below.
                if (!kotlin.reflect.f.i(url)) {
                    delegatingCallbacks.addAttachItem(new MenuItemData(R.drawable.icon_vector_copy_link_black, R.string.copy_link));
                }

                String title = model.getTitle();
                // Copy all needs a title passing the same check, and copy tag also needs
                // isTitleExistTag, so a tag entry never appears without copy all.
                if (!kotlin.reflect.f.i(title)) {
                    delegatingCallbacks.addAttachItem(new MenuItemData(R.drawable.icon_vector_copy_all_black, R.string.copy_all));
                    if (model.isTitleExistTag()) {
                        delegatingCallbacks.addAttachItem(new MenuItemData(R.drawable.icon_vector_copy_tag_black, R.string.copy_tag));
                    }
                }

                String url1 = model.getUrl();
                if (!kotlin.reflect.f.i(url1)) {
                    delegatingCallbacks.addAttachItem(new MenuItemData(R.drawable.icon_vector_open_black, R.string.view_on_instagram));
                }
                InstagramLinkUtils.requestLinkInfo(model.getUrl(), new MultiCallback(21, delegatingCallbacks));

                DownloadActionListener downloaWithoutQuestionClickListener = new DownloadActionListener(adapter, model, 0);
                // target is the popup built by DelegatingCallbacks; when it is null no listener is
                // set and nothing is shown. The DownloadActionListener is attached before show, so
                // the first tap already reaches it.
                NewAttachListPopupView attachPopupView = (NewAttachListPopupView) delegatingCallbacks.target;
                if (attachPopupView != null) {
                    attachPopupView.clickListener = downloaWithoutQuestionClickListener;
                }

                if (attachPopupView != null) {
                    attachPopupView.show();
                }
                return;
            }
            // Nothing happens when the model has no user. Otherwise name, user name, icon URL and
            // id travel as extras, and the launch goes through
            // CommonHelper.startActivitySafelyOrLog on the host activity.
            case 1:
                this.adapter.getClass();
                DownloadModel model = this.model;
                DownloadUserModel downloadUserModel = model.getDownloadUser();
                if (downloadUserModel != null) {
                    Intent intent = new Intent(this.adapter.activity, UserProfileActivity.class);
                    intent.putExtra("SEND_USER_NAME", downloadUserModel.getAutherName());
                    intent.putExtra("SEND_USER_USERNAME", downloadUserModel.getAutherUserName());
                    intent.putExtra("SEND_USER_ICON_URL", downloadUserModel.getAutherIcon());
                    intent.putExtra("SEND_USER_ID", downloadUserModel.getAutherId());
                    CommonHelper.startActivitySafelyOrLog(this.adapter.activity, intent);
                }
                return;
            // Same profile launch and extras as code 1.
            case 2:
                this.adapter.getClass();
                DownloadModel model1 = this.model;
                DownloadUserModel downloadUserModel1 = model1.getDownloadUser();
                if (downloadUserModel1 != null) {
                    Intent intent = new Intent(this.adapter.activity, UserProfileActivity.class);
                    intent.putExtra("SEND_USER_NAME", downloadUserModel1.getAutherName());
                    intent.putExtra("SEND_USER_USERNAME", downloadUserModel1.getAutherUserName());
                    intent.putExtra("SEND_USER_ICON_URL", downloadUserModel1.getAutherIcon());
                    intent.putExtra("SEND_USER_ID", downloadUserModel1.getAutherId());
                    CommonHelper.startActivitySafelyOrLog(this.adapter.activity, intent);
                }
                return;
            // Only a live NewsActivity host acts; any other host ignores the tap. The model is
            // wrapped in a ModelDownloadAction and handed to requestMediaPermission.
            case 3: {
                BaseAppActivity activity = this.adapter.activity;
                if (CommonHelper.isActivityAlive(activity)) {
                    if (activity instanceof NewsActivity) {
                        NewsActivity newsActivity = (NewsActivity) activity;
                        DownloadModel model2 = this.model;
                        newsActivity.getClass();
                        newsActivity.requestMediaPermission(new ModelDownloadAction(newsActivity, model2, 2));
                    }
                }
                return;
            }
            case 4: {
                BaseAppActivity activity = this.adapter.activity;
                DownloadModel downloadModel = this.model;
                com.bumptech.glide.c_2.D(activity, downloadModel);
                return;
            }
            // Every code other than 0 to 4, including the 5 used for the share icon, reaches this
            // branch.
            default: {
                // Share logic
                BaseAppActivity activity = this.adapter.activity;
                DownloadModel item = this.model;
                com.bumptech.glide.c_2.H(activity, item);
            }
        }
    }
}
