/*
 * Routes clicks from many screens, adapters and dialogs through one View.OnClickListener. The
 * constructor stores an integer kind and two untyped objects, and onClick switches on kind, casts
 * target and extra to the types that branch expects, and performs one action. Most branches start
 * an activity with user or tag extras, hand a list to the viewer through PendingListHolder, toggle
 * a favorite and post the change to TaskExecutor, or reapply a sort filter to a list fragment and
 * dismiss its dialog. A mismatched kind and object pair fails with ClassCastException only when
 * clicked.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import app.base.BaseDownloadActivity;
import app.dialog2.TipsDialog;
import app.dialog3.AddLinkDialog;
import app.dialog3.AuthorSortDialog;
import app.dialog3.DownloadDialog;
import app.dialog3.DownloadSortDialog;
import app.dialog3.TagSortDialog;
import app.download.task.MainThreadTask;
import app.download.tasks.ClearAllDownloadsTask;
import app.download.tasks.DownloadController;
import app.download.ui.DownloadActionListener;
import app.download.ui.DownloadHistoryAdapter;
import app.download.ui.DownloadItemAdapter;
import app.download.ui.MixedItemAdapter;
import app.download.ui.ProfileHighlightAdapter;
import app.download.ui.RecentItemAdapter;
import app.download.ui.RecentSubAdapter;
import app.download.ui.SelectableListAdapter;
import app.download.ui.ShowAdapter;
import app.download.ui.StoryTagAdapter;
import executor.TaskExecutor;
import app.dialog.DialogDismissListener;
import androidx.fragment.app.FragmentActivity;
import app.listener2.DeleteProgressCallback;
import app.log.LogTag;
import permission.ActivityHost;
import app.resources.AppResources;
import toast.ToastUtils;
import app.util.CommonHelper;

import kotlin.jvm.internal.Intrinsics;

import com.android.model.BulletinModel;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.android.model.FilterContentModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.android.model.instagram.v3.V3_ProfileHighlightsModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;

import java.util.ArrayList;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.ExploreActivity;
import videodownloader.instagram.videosaver.ExploreIncognitoActivity;
import videodownloader.instagram.videosaver.ExploreSecondActivity;
import videodownloader.instagram.videosaver.HeiglightsActivity;
import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.TagContentActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;
import videodownloader.instagram.videosaver.utils.FavoriteTagTask;
import videodownloader.instagram.videosaver.utils.FavoriteUserTask;
import videodownloader.instagram.videosaver.utils.PendingListHolder;
import videodownloader.instagram.videosaver.view.YypSampleCoverVideo;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;

// Shared click listener; "kind" selects which action runs on the given target/extra pair.
public final class ClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values 0 to 28 have their own case, and any other value falls
    * to the author-sort default.
    */
   public final int kind;
   /**
    * Usually the owning adapter, activity, fragment or dialog; its type depends on kind.
    */
   public final Object target;
   /**
    * Second object the branch needs, such as a holder, model, dialog or view.
    */
   public final Object extra;


   public ClickListener(Object target, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0: {
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) this.target;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            ItemViewHolder holder = (ItemViewHolder) this.extra;
            if (adapter.itemClickListener != null) {
               // Adapter positions count header rows, so the header count is subtracted to get the
               // data index. For example, adapter position 3 with 2 headers gives item 1. A holder
               // with no position reports -1, which yields a negative index.
               int position = holder.getAdapterPosition() - adapter.headerViews.size();
               DialogDismissListener listener = adapter.itemClickListener;
               Intrinsics.checkNotNull(listener);
               Intrinsics.checkNotNullExpressionValue(view, "v");
               listener.onItemClick(position);
            }

            return;
         }
         case 1: {
            boolean muted = YypVideoPlayer.muted;
            YypSampleCoverVideo player = (YypSampleCoverVideo) this.target;
            // Clears any fullscreen layout before binding the new model to the player.
            player.clearFullscreenLayout();
            player.bindDownloadModel((DownloadObjectModel) this.extra);
            return;
         }
         case 2: {
            LogTag tag = DownloadActivity.BADGE_TAG;
            BaseDownloadActivity activity = (DownloadActivity) this.target;
            activity.getClass();
            AddLinkDialog dialog = (AddLinkDialog) this.extra;
            // The link text is read before the dialog is dismissed, and downloadAfterPermission
            // receives it unchanged.
            activity.downloadAfterPermission(dialog.linkInput.getText().toString());
            dialog.dismiss();
            return;
         }
         case 3: {
            LogTag tag = ExploreActivity.downloadBadgeKey;
            BaseDownloadActivity activity = (ExploreActivity) this.target;
            activity.getClass();
            AddLinkDialog dialog = (AddLinkDialog) this.extra;
            activity.downloadAfterPermission(dialog.linkInput.getText().toString());
            dialog.dismiss();
            return;
         }
         case 4: {
            LogTag tag = ExploreIncognitoActivity.downloadBadgeKey;
            BaseDownloadActivity activity = (ExploreIncognitoActivity) this.target;
            activity.getClass();
            AddLinkDialog dialog = (AddLinkDialog) this.extra;
            activity.downloadAfterPermission(dialog.linkInput.getText().toString());
            dialog.dismiss();
            return;
         }
         case 5: {
            LogTag tag = ExploreSecondActivity.downloadBadgeKey;
            BaseDownloadActivity activity = (ExploreSecondActivity) this.target;
            activity.getClass();
            AddLinkDialog dialog = (AddLinkDialog) this.extra;
            activity.downloadAfterPermission(dialog.linkInput.getText().toString());
            dialog.dismiss();
            return;
         }
         case 6: {
            HeiglightsActivity activity = (HeiglightsActivity) this.target;
            FavoriteTagModel model = (FavoriteTagModel) this.extra;
            // The icon's tag must already hold a Boolean with the current favorite state, and the
            // new state is its negation. For example, a tag of FALSE sets loading to true, queues
            // FavoriteTagTask with mode 1, shows the filled star and stores TRUE.
            activity.loading = !(Boolean) activity.favIcon.getTag();
            if (activity.loading) {
               int state = TaskExecutor.poolSize;
               TaskExecutor.instance.execute(new FavoriteTagTask(model, 1));
            } else {
               int state = TaskExecutor.poolSize;
               TaskExecutor.instance.execute(new FavoriteTagTask(model, 0));
            }

            // The icon and tag are updated at once, without waiting for the queued task, so the
            // next click reads the new state.
            activity.favIcon.setImageDrawable(activity.loading
                    ? AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star)
                    : AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star));
            activity.favIcon.setTag(Boolean.valueOf(activity.loading));
            return;
         }
         case 7: {
            int defaultTab = HistoryActivity.DEFAULT_TAB;
            HistoryActivity activity = (HistoryActivity) this.target;
            activity.getClass();
            ((TipsDialog) this.extra).dismiss();
            DownloadController controller = (DownloadController) activity.fetchHelper.target;
            ((DeleteProgressCallback) controller.callback).onStart();
            int state = TaskExecutor.poolSize;
            // ClearAllDownloadsTask runs on the shared pool, so the clearing happens off the click
            // thread after onStart.
            TaskExecutor.instance.execute(new ClearAllDownloadsTask(controller, 0));
            return;
         }
         case 8: {
            int defaultFlag = MainActivity.DEFAULT_FLAG;
            BaseDownloadActivity activity = (MainActivity) this.target;
            activity.getClass();
            AddLinkDialog dialog = (AddLinkDialog) this.extra;
            activity.downloadAfterPermission(dialog.linkInput.getText().toString());
            dialog.dismiss();
            return;
         }
         case 9: {
            int defaultFlag = MainActivity.DEFAULT_FLAG;
            MainActivity activity = (MainActivity) this.target;
            activity.getClass();
            // Opens the bulletin's website string through CommonHelper in this activity.
            CommonHelper.openUrlInBrowserOrWebView(activity, ((BulletinModel) this.extra).getWebsite());
            return;
         }
         case 10: {
            TagContentActivity activity = (TagContentActivity) this.target;
            FavoriteTagModel model = (FavoriteTagModel) this.extra;
            // This mirrors kind 6 for the tag content screen: tag FALSE means the tag becomes a
            // favorite and FavoriteTagTask gets mode 1, otherwise mode 0.
            activity.isLoading = !(Boolean) activity.favoriteButton.getTag();
            if (activity.isLoading) {
               int state = TaskExecutor.poolSize;
               TaskExecutor.instance.execute(new FavoriteTagTask(model, 1));
            } else {
               int state = TaskExecutor.poolSize;
               TaskExecutor.instance.execute(new FavoriteTagTask(model, 0));
            }

            activity.favoriteButton.setImageDrawable(activity.isLoading
                    ? AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star)
                    : AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star));
            activity.favoriteButton.setTag(Boolean.valueOf(activity.isLoading));
            return;
         }
         case 11: {
            UserProfileActivity activity = (UserProfileActivity) this.target;
            FavoriteUserModel model = (FavoriteUserModel) this.extra;
            LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
            activity.getClass();

            try {
               // For users the mode mapping is the other way round: becoming a favorite queues
               // FavoriteUserTask with mode 0, and leaving queues mode 1. Any exception here,
               // including a missing Boolean tag, is printed and the click is ignored.
               activity.loading = !(Boolean) activity.favoriteIcon.getTag();
               if (activity.loading) {
                  int state = TaskExecutor.poolSize;
                  TaskExecutor.instance.execute(new FavoriteUserTask(model, 0));
               } else {
                  int state = TaskExecutor.poolSize;
                  TaskExecutor.instance.execute(new FavoriteUserTask(model, 1));
               }

               activity.favoriteIcon.setImageDrawable(activity.loading
                       ? AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star)
                       : AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star));
               activity.favoriteIcon.setTag(Boolean.valueOf(activity.loading));
               return;
            } catch (Exception exception) {
               exception.printStackTrace();
               return;
            }
         }
         case 12: {
            DownloadHistoryAdapter adapter = (DownloadHistoryAdapter) this.target;
            adapter.getClass();
            int defaultType = BaseViewHolderEx.DEFAULT_TYPE;
            // Binding position indexes the adapter's own data, which is the list handed to the
            // viewer.
            int position = ((BaseViewHolder) this.extra).getBindingAdapterPosition();
            ArrayList source = (ArrayList) adapter.getData();
            // The adapter data is copied into a new ArrayList, so the list given to the viewer
            // keeps its contents if the adapter later changes.
            ArrayList list = new ArrayList(source);
            Intent intent = new Intent(adapter.activity, ShowActivity.class);
            intent.putExtra("SEND_SHOW_POSITION", position);
            // The list travels through the static PendingListHolder rather than the intent, and
            // only the start position goes in the extras; it must be set before the activity
            // starts.
            PendingListHolder.pendingList.setItems(list);

            // Request code 30 lets the calling activity tell this result apart from the
            // recent-item viewer's code 60.
            CommonHelper.startActivityForResultSafely(adapter.activity, intent, 30);
            return;
         }
         case 13: {
            LoginUserModel user = (LoginUserModel) this.extra;
            MixedItemAdapter adapter = (MixedItemAdapter) this.target;
            adapter.getClass();

            try {
               // Any exception from showing the logout dialog is printed and swallowed.
               adapter.showLogoutDialog(user);
               return;
            } catch (Exception exception) {
               exception.printStackTrace();
               return;
            }
         }
         case 14: {
            RecentItemAdapter adapter = (RecentItemAdapter) this.target;
            Switch switchView = (Switch) this.extra;
            // The toggle is forwarded only when both a listener and the switch exist, along with
            // the adapter's current autoDownloadEnabled flag.
            if (adapter.switchListener != null && switchView != null) {
               adapter.switchListener.onSwitchToggled(switchView, adapter.autoDownloadEnabled);
               return;
            }

            return;
         }
         case 15: {
            Context context = ((RecentSubAdapter) this.target).getContext();
            // Each guard returns quietly: no context, no model or an empty item list means nothing
            // opens.
            if (context != null) {
               DownloadModel model = (DownloadModel) this.extra;
               if (model != null) {
                  ArrayList list = new ArrayList(model.getDownloadItemModels());
                  if (list.size() > 0) {
                     Intent intent = new Intent(context, ShowActivity.class);
                     // The viewer always starts at the first item of this download.
                     intent.putExtra("SEND_SHOW_POSITION", 0);
                     // The pending list is stored before the Activity check, so it is set even
                     // when the context cannot start the viewer.
                     PendingListHolder.pendingList.setItems(list);
                     DownloadUserModel user = model.getDownloadUser();
                     // User extras are added only when the download has an author; otherwise the
                     // viewer gets the list and position alone.
                     if (user != null) {
                        intent.putExtra("SEND_USER_NAME", user.getAutherName());
                        intent.putExtra("SEND_USER_USERNAME", user.getAutherUserName());
                        intent.putExtra("SEND_USER_ICON_URL", user.getAutherIcon());
                        intent.putExtra("SEND_USER_ID", user.getAutherId());
                     }

                     // startActivityForResultSafely needs an Activity, so a non-Activity context
                     // opens nothing.
                     if (context instanceof Activity) {
                        CommonHelper.startActivityForResultSafely((Activity) context, intent, 60);
                     }
                  }
               }
            }

            return;
         }
         case 16: {
            DownloadItemAdapter adapter = (DownloadItemAdapter) this.target;
            adapter.getClass();
            DownloadUserModel user = (DownloadUserModel) this.extra;
            Intent intent = new Intent(adapter.hostActivity, UserProfileActivity.class);
            // The four author fields from the download model fill the profile screen's name,
            // username, icon and id extras.
            intent.putExtra("SEND_USER_NAME", user.getAutherName());
            intent.putExtra("SEND_USER_USERNAME", user.getAutherUserName());
            intent.putExtra("SEND_USER_ICON_URL", user.getAutherIcon());
            intent.putExtra("SEND_USER_ID", user.getAutherId());

            CommonHelper.startActivitySafelyOrLog(adapter.hostActivity, intent);
            return;
         }
         case 17: {
            YypSampleCoverVideo player = (YypSampleCoverVideo) this.extra;
            ShowAdapter adapter = (ShowAdapter) this.target;
            adapter.getClass();

            try {
               // Opens the player fullscreen in the adapter's context; if a fullscreen view comes
               // back, its back button gets the white arrow icon. Any exception is printed and the
               // click is ignored.
               GSYVideoControlView fullscreenView = player.startWindowFullscreen(adapter.getContext(), false, false);
               if (fullscreenView != null) {
                  fullscreenView.getBackButton().setImageResource(R.drawable.icon_vector_arrow_back_white);
                  return;
               }

               return;
            } catch (Exception exception) {
               exception.printStackTrace();
               return;
            }
         }
         case 18: {
            ShowAdapter adapter = (ShowAdapter) this.target;
            View toolbar = adapter.toolbar;
            int visibility = toolbar.getVisibility();
            RelativeLayout bottomBar = adapter.bottomBar;
            LinearLayout singleAction = (LinearLayout) this.extra;
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. Only the toolbar's state is read:
            // if it is GONE, the toolbar, single action bar and bottom bar are all shown,
            // otherwise all three are set GONE. An INVISIBLE toolbar is therefore treated as shown
            // and hidden on click.
            if (visibility == 8) {
               toolbar.setVisibility(0);
               ShowAdapter.setVisibilitySafe(singleAction, 0);
               ShowAdapter.setVisibilitySafe(bottomBar, 0);
            } else {
               toolbar.setVisibility(8);
               ShowAdapter.setVisibilitySafe(singleAction, 8);
               ShowAdapter.setVisibilitySafe(bottomBar, 8);
            }

            return;
         }
         case 19: {
            StoryTagAdapter adapter = (StoryTagAdapter) this.target;
            adapter.getClass();
            Activity activity = adapter.activity;
            Intent intent = new Intent(activity, UserProfileActivity.class);
            V2_FeedStoryTagModel.UserBean taggedUser = (V2_FeedStoryTagModel.UserBean) this.extra;
            // Tagged-user fields map to the same profile extras as the download author cases, with
            // the show position fixed at 2.
            intent.putExtra("SEND_USER_USERNAME", taggedUser.getUsername());
            intent.putExtra("SEND_USER_ICON_URL", taggedUser.getProfilePicUrl());
            intent.putExtra("SEND_USER_ID", taggedUser.getPk());
            intent.putExtra("SEND_USER_NAME", taggedUser.getFullName());
            intent.putExtra("SEND_SHOW_POSITION", 2);

            CommonHelper.startActivitySafelyOrLog(activity, intent);
            return;
         }
         case 20: {
            ProfileHighlightAdapter adapter = (ProfileHighlightAdapter) this.target;
            adapter.getClass();
            UserProfileActivity activity = adapter.activity;
            Intent intent = new Intent(activity, HeiglightsActivity.class);
            V3_ProfileHighlightsModel.NodeDTO nodeDto = (V3_ProfileHighlightsModel.NodeDTO) this.extra;
            // Highlight title, id and cover URL are passed under the tag extra keys that
            // HeiglightsActivity receives.
            intent.putExtra("SEND_TAG_NAME", nodeDto.getTitle());
            intent.putExtra("SEND_TAG_ID", nodeDto.getId());
            intent.putExtra("SEND_TAG_ICON", nodeDto.getCoverUrl());

            CommonHelper.startActivitySafelyOrLog(activity, intent);
            return;
         }
         case 21: {
            FragmentActivity activity = ((MyBaseFragment) this.target).getActivity();
            // The call runs only while the fragment's host activity is alive; otherwise the click
            // does nothing.
            if (CommonHelper.isActivityAlive(activity)) {
               com.bumptech.glide.c_2.z(activity, (String) this.extra);
               return;
            }

            return;
         }
         case 22: {
            ((ActivityHost) this.target).onPermissionRetry();
            ((TipsDialog) this.extra).dismiss();
            return;
         }
         case 23: {
            Activity activity = (Activity) this.target;
            // Only a BaseDownloadActivity can take the link. For any other activity no download
            // starts, but the dismiss call below still runs.
            if (activity instanceof BaseDownloadActivity) {
               ((BaseDownloadActivity) activity).downloadAfterPermission((String) this.extra);
            }

            com.bumptech.glide.c_2.a_3.dismiss();
            return;
         }
         case 24: {
            com.bumptech.glide.c_2.x((FragmentActivity) this.target, true, false);
            ((TipsDialog) this.extra).dismiss();
            return;
         }
         case 25: {
            Dialog dialog = (DownloadDialog) this.target;
            dialog.getClass();
            // The dialog's own context starts the profile screen and fills the same four author
            // extras as kind 16.
            Intent intent = new Intent(dialog.getContext(), UserProfileActivity.class);
            DownloadUserModel user = (DownloadUserModel) this.extra;
            intent.putExtra("SEND_USER_USERNAME", user.getAutherUserName());
            intent.putExtra("SEND_USER_NAME", user.getAutherName());
            intent.putExtra("SEND_USER_ID", user.getAutherId());
            intent.putExtra("SEND_USER_ICON_URL", user.getAutherIcon());

            CommonHelper.startActivitySafelyOrLog(dialog.getContext(), intent);
            return;
         }
         case 26: {
            DownloadDialog dialog = (DownloadDialog) this.target;
            DownloadModel model = (DownloadModel) this.extra;
            // The adapter's data and selectionMode are captured at click time and handed to a
            // MainThreadTask with mode 3. A DownloadActionListener of type 7 wraps this dialog and
            // model for that task.
            SelectableListAdapter listAdapter = dialog.adapter;
            DownloadActionListener listener = new DownloadActionListener(dialog, model, 7);
            listAdapter.getClass();

            ArrayList list = new ArrayList(listAdapter.getData());
            boolean selectionMode = listAdapter.selectionMode;
            int state = TaskExecutor.poolSize;
            TaskExecutor.instance.execute(new MainThreadTask(listAdapter, list, selectionMode, listener, 3));

            // The dialog closes right after queuing, without waiting for the task to finish.
            dialog.dismiss();
            return;
         }
         case 27: {
            FilterContentModel filter = ((DownloadSortDialog) this.target).selectedFilter;
            DownloadActionListener listener = (DownloadActionListener) this.extra;

            // listener.type picks the history fragment: 12 is photos, 13 is posts, and any other
            // value is treated as the video fragment.
            switch (listener.type) {
               case 12: {
                  History_PhotoFragment fragment = (History_PhotoFragment) listener.owner;
                  fragment.filterRequestModel = filter;

                  try {
                     // Page 1 and a null page model reset paging, so loadData fetches from the
                     // start with the new filter. A failure is shown as a toast with the exception
                     // message.
                     fragment.currentPage = 1;
                     fragment.downloadedObjectPageModel = null;
                     fragment.resetList();
                     fragment.loadData();
                  } catch (Exception exception) {
                     ToastUtils.show(exception.getMessage());
                  }

                  ((DownloadSortDialog) listener.data).dismiss();
                  return;
               }
               case 13: {
                  History_PostFragment fragment = (History_PostFragment) listener.owner;
                  fragment.filterRequestModel = filter;

                  try {
                     fragment.currentPage = 1;
                     fragment.videoPageModel = null;
                     fragment.resetList();
                     fragment.loadData();
                  } catch (Exception exception) {
                     ToastUtils.show(exception.getMessage());
                  }

                  ((DownloadSortDialog) listener.data).dismiss();
                  return;
               }
               default: {
                  History_VideoFragment fragment = (History_VideoFragment) listener.owner;
                  fragment.filterRequestModel = filter;

                  try {
                     fragment.currentPage = 1;
                     fragment.downloadedObjectPageModel = null;
                     fragment.resetList();
                     fragment.loadData();
                  } catch (Exception exception) {
                     ToastUtils.show(exception.getMessage());
                  }

                  ((DownloadSortDialog) listener.data).dismiss();
                  return;
               }
            }
         }
         case 28: {
            FilterContentModel filter = ((TagSortDialog) this.target).selectedFilter;
            DownloadActionListener listener = (DownloadActionListener) this.extra;
            Favorite_TagFragment fragment = (Favorite_TagFragment) listener.owner;
            // The new filter is stored before the reset, so the reload uses it; the reset and
            // reload follow the same page-1 steps as the history fragments.
            fragment.filterModel = filter;

            try {
               fragment.currentPage = 1;
               fragment.pageModel = null;
               fragment.resetList();
               fragment.loadData();
            } catch (Exception exception) {
               ToastUtils.show(exception.getMessage());
            }

            ((TagSortDialog) listener.data).dismiss();
            return;
         }
         default: {
            // Every kind not matched above lands here and is treated as the author sort dialog, so
            // its target and extra must have these types.
            FilterContentModel filter = ((AuthorSortDialog) this.target).selectedFilter;
            DownloadActionListener listener = (DownloadActionListener) this.extra;
            Favorite_UserFragment fragment = (Favorite_UserFragment) listener.owner;
            fragment.filterModel = filter;

            try {
               fragment.currentPage = 1;
               fragment.pageModel = null;
               fragment.resetList();
               fragment.loadData();
            } catch (Exception exception) {
               ToastUtils.show(exception.getMessage());
            }

            ((AuthorSortDialog) listener.data).dismiss();
            return;
         }
      }
   }

   public ClickListener(DownloadHistoryAdapter adapter, BaseViewHolder holder, DownloadObjectModel model) {
      // Fixes kind 12, so a click opens the viewer on the adapter's full data list at this
      // holder's binding position.
      this.kind = 12;
      this.target = adapter;
      this.extra = holder;
   }
}
