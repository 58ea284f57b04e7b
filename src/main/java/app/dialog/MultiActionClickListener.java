/*
 * Routes one click to one of 24 actions chosen by an integer code, each reading its own host
 * object, payload and holder by casting the untyped fields. Most actions confirm a TipsDialog:
 * they dismiss it, then start a download, delete records or remove a login user, and pass the
 * dialog's checked flag along where it is used. Deletions usually mark each model as removed and
 * persist that through ConfigHolder.instance, call the controller callback's onStart, and then
 * queue a background task on TaskExecutor.instance. The other actions animate a row's height
 * between two bounds, or open a profile or tag screen after recording the clicked adapter
 * position.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.model.BulletinModel;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.download.tasks.DeleteItemTask;
import app.download.tasks.DownloadListTask;
import app.download.tasks.DownloadController;
import app.download.tasks.LoginUserDeleteTask;
import app.download.ui.DeleteTaskCallback;
import app.download.ui.DownloadFeedAdapter;
import app.download.ui.DownloadHistoryAdapter;
import app.download.ui.DownloadListAdapter;
import app.download.ui.FavoriteAdapter;
import app.download.ui.FavoriteItemAdapter;
import app.download.ui.HeightAnimationListener;
import app.download.ui.HeightAnimatorListener;
import app.download.ui.MixedItemAdapter;
import app.download.ui.SearchItemAdapter;
import app.download.ui.ShowAdapter;
import app.download.ui.StoryTagAdapter2;

import app.base.BaseDownloadActivity;
import app.dialog2.TipsDialog;
import executor.TaskExecutor;
import app.fragment.callback.DeletingDialogListener;
import androidx.fragment.app.FragmentActivity;
import app.listener2.DeleteProgressCallback;
import app.listener2.LoginCallback;
import loader.DataLoader;
import app.login.LoginUserView;
import app.overlay.TaskRunner;
import app.task.DownloadDispatcher;
import app.util.CommonHelper;

import download.ConfigHolder;
import download.DownloadManager2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.HeiglightsActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;
import videodownloader.instagram.videosaver.TagContentActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;

/**
 * One listener class serves every screen, so the constructor arguments must match the case
 * selected by action; a mismatched type fails with a ClassCastException only when the click
 * happens.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; values 0 to 23 have their own case, and every other
     * value, negative ones included, falls through to the default home-list deletion.
     */
    public final int action;
    /**
     * Owner of the action, such as an activity, fragment, adapter, download manager or user model;
     * each case casts it to the one type it expects.
     */
    public final Object host;
    /**
     * Payload of the action, usually a model or list of models; cases 8 and 15 instead expect a
     * BaseViewHolder here.
     */
    public final Object data;

    /**
     * Usually the TipsDialog to dismiss, but the row layout in cases 4 and 9, a BaseViewHolder in
     * several navigation cases, a model in cases 8 and 15, and an ImageView in case 11.
     */
    public final Object holder;

    /**
     * Dialog-first form: it takes host, dialog, data, action in that order and stores the dialog
     * as holder, so it suits only cases that cast holder to TipsDialog.
     */
    public MultiActionClickListener(Object host, TipsDialog dialog, Object data, int action) {
        this.action = action;
        this.host = host;
        this.holder = dialog;
        this.data = data;
    }

    /**
     * General form with the action code first; callers must place each object in the slot the
     * chosen case reads from.
     */
    public MultiActionClickListener(int action, Object host, Object data, Object holder) {
        this.action = action;
        this.host = host;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // No result is returned; each case ends in break, so exactly one branch runs per click.
        switch (action) {
            case 0: {
                TipsDialog dialog = (TipsDialog) holder;
                DownloadDispatcher dispatcher = (DownloadDispatcher) host;
                ArrayList<String> submitUrlList = (ArrayList<String>) data;
                // The URLs go to the dispatcher before the dialog is dismissed, so the dispatcher
                // receives the list even if dismissing triggers further dialog callbacks.
                dispatcher.handleSharedUrls(submitUrlList);
                dialog.dismiss();
                break;
            }
            case 1: {
                DownloadActivity activity = (DownloadActivity) host;
                TipsDialog dialog = (TipsDialog) holder;
                ArrayList<DownloadModel> list = (ArrayList<DownloadModel>) data;
                // The dialog closes whether or not anything is deleted; a null or empty list, or a
                // missing dataProvider, makes the click only a dismissal.
                dialog.dismiss();
                if (activity.dataProvider != null && list != null && list.size() > 0) {
                    activity.dataProvider.deleteItems(list, dialog.checked);
                }
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) host;
                BulletinModel bulletinModel = (BulletinModel) data;
                // The bulletin's website opens only when this check on it returns false; either
                // way the dialog is then dismissed.
                if (!kotlin.reflect.f.i(bulletinModel.getWebsite())) {
                    CommonHelper.openUrlInBrowserOrWebView(activity, bulletinModel.getWebsite());
                }
                TipsDialog dialog = (TipsDialog) holder;
                dialog.dismiss();
                break;
            }
            case 3: {
                SettingActivity activity = (SettingActivity) host;
                LoginCallback callback = new LoginCallback();
                // The callback holds the settings activity only through a WeakReference, so the
                // queued delete task does not keep a finished activity alive.
                callback.activityRef = new WeakReference<>(activity);
                DownloadController controller = new DownloadController(callback);
                LoginUserModel currentUser = (LoginUserModel) data;
                // Removal of the current login user runs on the shared executor, and the dialog is
                // dismissed without waiting for the task to finish.
                TaskExecutor.instance.execute(new LoginUserDeleteTask(controller, currentUser, 0));
                TipsDialog dialog = (TipsDialog) holder;
                dialog.dismiss();
                break;
            }
            case 4: {
                DownloadListAdapter adapter = (DownloadListAdapter) host;
                // Held in one-element arrays so the animator listeners created below can read and
                // change the same values from their callbacks.
                final boolean[] animCancelFlag = new boolean[]{false};
                RelativeLayout minHeightLayout = (RelativeLayout) holder;
                DownloadModel item = (DownloadModel) data;
                //start animation
                ValueAnimator animator;
                //not zoom in
                if (minHeightLayout.getLayoutParams().height == item.getMinHeight()) {
                    // Toggle rule: a collapsed row grows; for example a height of 100 with bounds
                    // 100 and 300 animates 100 to 300, and a height of 300 animates back to 100.
                    animator = ValueAnimator.ofInt(item.getMinHeight(), item.getMaxHeight());
                } else if (minHeightLayout.getLayoutParams().height == item.getMaxHeight()) {
                    animator = ValueAnimator.ofInt(item.getMaxHeight(), item.getMinHeight());
                } else {
                    // A height that matches neither bound, such as 180 while an earlier animation
                    // is still running, gets no animator, so the click is ignored.
                    animator = null;
                }

                // Starts at -1 so the first animated value always differs from the last one seen
                // by the update listener.
                final int[] lastValue = new int[]{-1};
                if (animator != null) {
                    // The trailing 0 is shared by both listeners here, while case 9 passes 1 to
                    // the same listener classes for the feed adapter.
                    animator.addListener(new HeightAnimatorListener(animCancelFlag,
                            lastValue, item, 0));

                    animator.addUpdateListener(new HeightAnimationListener(lastValue,
                            minHeightLayout, 0));
                    // The height change lasts 200 milliseconds whichever direction it runs.
                    animator.setDuration(200);
                    //start animation
                    if (!animCancelFlag[0]) {
                        animator.start();
                    }
                }
                break;
            }
            case 5: {
                DownloadListAdapter adapter = (DownloadListAdapter) host;
                TipsDialog dialogDelete = (TipsDialog) holder;
                DownloadModel model = (DownloadModel) data;
                // The dialog is dismissed first; without a swipeHelper loader on the adapter
                // nothing else happens.
                dialogDelete.dismiss();
                DataLoader loader = adapter.swipeHelper;
                if (loader != null) {
                    boolean checked = dialogDelete.checked;
                    DownloadController controller = (DownloadController) loader.target;
                    DownloadManager2 manager = ConfigHolder.instance;
                    // Each model and each non-null child item is marked removed and written
                    // through the download manager before the background task is queued, so the
                    // stored records already show the removal when the task starts; a null model
                    // skips the marking but is still passed to the task.
                    if (model != null) {
                        model.setRemove(true);
                        List<DownloadObjectModel> downloadItemModels = model.getDownloadItemModels();
                        if (downloadItemModels != null) {
                            for (DownloadObjectModel itemModel : downloadItemModels) {
                                if (itemModel != null) {
                                    itemModel.setRemove(true);
                                    manager.update(itemModel);
                                }
                            }
                        }
                    }
                    ((DeleteProgressCallback) controller.callback).onStart();
                    // The callback's onStart has already run at this point, so the view is told
                    // the delete has begun before the task can report any progress.
                    TaskExecutor.instance.execute(new DeleteItemTask(1, controller, model, checked));
                }
                break;
            }
            // Deletes one history item: the same order as case 5, but only the single model is
            // marked removed, and the task gets 0 instead of 1 as its first argument.
            case 6: {
                DownloadHistoryAdapter adapter = (DownloadHistoryAdapter) host;
                TipsDialog dialogDelete = (TipsDialog) holder;
                DownloadObjectModel model = (DownloadObjectModel) data;
                dialogDelete.dismiss();
                DataLoader loader = adapter.dataLoader;
                if (loader != null) {
                    boolean checked = dialogDelete.checked;
                    DownloadController controller = (DownloadController) loader.target;
                    DownloadManager2 manager = ConfigHolder.instance;
                    if (model != null) {
                        model.setRemove(true);
                        manager.update(model);
                    }
                    ((DeleteTaskCallback) controller.callback).onStart();
                    TaskExecutor.instance.execute(new DeleteItemTask(0, controller, model, checked));
                }
                break;
            }
            // Opens HeiglightsActivity for a stories tag and TagContentActivity otherwise, passing
            // name, icon and id as extras; both paths use request code 60.
            case 7: {
                FavoriteAdapter adapter = (FavoriteAdapter) host;
                FavoriteTagModel tagModel0 = (FavoriteTagModel) data;
                boolean ex = tagModel0.isStoriesTag();
                Intent intent;
                FragmentActivity activity = adapter.activity;
                if (ex) {
                    intent = new Intent(activity, HeiglightsActivity.class);
                } else {
                    intent = new Intent(activity, TagContentActivity.class);
                }

                intent.putExtra("SEND_TAG_NAME", tagModel0.getTagName());
                intent.putExtra("SEND_TAG_ICON", tagModel0.getTagIcon());
                intent.putExtra("SEND_TAG_ID", tagModel0.getTagId());
                // The clicked row's adapter position is stored in selectedCount before the screen
                // starts, so the adapter knows which row the result refers to.
                adapter.selectedCount = ((BaseViewHolder) holder).getBindingAdapterPosition();
                if (tagModel0.isStoriesTag()) {
                    CommonHelper.startActivityForResultSafely(activity, intent, 60);
                } else {
                    CommonHelper.startActivityForResultSafely(activity, intent, 60);
                }
                break;
            }
            // Unlike case 13, this case reads the FavoriteUserModel from holder and the
            // BaseViewHolder from data, so callers must pass them in that order.
            case 8: {
                FavoriteAdapter adapter = (FavoriteAdapter) host;
                FavoriteUserModel model = (FavoriteUserModel) holder;
                FragmentActivity activity = adapter.activity;
                Intent intent;
                intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("SEND_USER_USERNAME", model.getAutherUserName());
                intent.putExtra("SEND_USER_NAME", model.getAutherName());
                intent.putExtra("SEND_USER_ID", model.getAutherId());
                intent.putExtra("SEND_USER_ICON_URL", model.getAutherIcon());
                adapter.selectedCount = ((BaseViewHolder) data).getBindingAdapterPosition();
                // User profiles are opened with request code 50, tag screens with 60, so the
                // activity can tell which kind of screen returned.
                CommonHelper.startActivityForResultSafely(activity, intent, 50);
                break;
            }
            // Same height toggle as case 4, for the feed adapter, with 1 passed to both listeners.
            case 9: {
                DownloadFeedAdapter adapter = (DownloadFeedAdapter) host;
                final boolean[] animCancelFlag = new boolean[]{false};
                RelativeLayout minHeightLayout = (RelativeLayout) holder;
                DownloadModel item = (DownloadModel) data;
                //start animation
                ValueAnimator animator;
                //not zoom in
                if (minHeightLayout.getLayoutParams().height == item.getMinHeight()) {
                    animator = ValueAnimator.ofInt(item.getMinHeight(), item.getMaxHeight());
                } else if (minHeightLayout.getLayoutParams().height == item.getMaxHeight()) {
                    animator = ValueAnimator.ofInt(item.getMaxHeight(), item.getMinHeight());
                } else {
                    animator = null;
                }

                final int[] lastValue = new int[]{-1};
                if (animator != null) {
                    animator.addListener(new HeightAnimatorListener(animCancelFlag,
                            lastValue, item, 1));

                    animator.addUpdateListener(new HeightAnimationListener(lastValue,
                            minHeightLayout, 1));
                    animator.setDuration(200);
                    //start animation
                    if (!animCancelFlag[0]) {
                        animator.start();
                    }
                }
                break;
            }
            case 10: {
                MixedItemAdapter mx = (MixedItemAdapter) host;
                LoginUserModel currentUser = (LoginUserModel) data;
                // When the user being deleted is the selected row, the selection is reset to -1;
                // getAutherId on currentUser must not be null, since equals is called on it.
                if (mx.selectedPosition != -1) {
                    LoginUserModel userModel = (LoginUserModel) mx.getItemOrNull(mx.selectedPosition);
                    if (userModel != null && currentUser.getAutherId().equals(userModel.getAutherId())) {
                        mx.selectedPosition = -1;
                    }
                }
                // The adapter's activity must be a DataLoader whose target is a
                // DownloadController; its callback shows a loading state before the delete task is
                // queued.
                DataLoader loader = (DataLoader) mx.activity;
                DownloadController main = (DownloadController) loader.target;
                ((LoginUserView) main.callback).showLoading();
                TaskExecutor.instance.execute(new LoginUserDeleteTask(main, currentUser, 0));
                TipsDialog dialog = (TipsDialog) holder;
                dialog.dismiss();
                break;
            }
            // Each input is null-checked here: a null user or context does nothing, and a null
            // badge view only skips hiding the badge.
            case 11: {
                DownloadUserModel current = (DownloadUserModel) host;
                if (current != null) {
                    Context activity = (Context) data;
                    if (activity != null) {
                        ImageView badgeIv = (ImageView) holder;

                        if (badgeIv != null) {
                            badgeIv.setVisibility(View.GONE);
                        }
                        // The user is marked as viewed in memory before the background task
                        // receives the same model, so the task sees the updated flag.
                        current.setView(true);
                        TaskExecutor.instance.execute(new TaskRunner(18, current));

                        Intent intent = new Intent(activity, UserProfileActivity.class);
                        intent.putExtra("SEND_USER_NAME", current.getAutherName());
                        intent.putExtra("SEND_USER_USERNAME", current.getAutherUserName());
                        intent.putExtra("SEND_USER_ICON_URL", current.getAutherIcon());
                        intent.putExtra("SEND_USER_ID", current.getAutherId());

                        // This launch uses startActivitySafelyOrLog with no request code, so no
                        // result comes back to the caller.
                        CommonHelper.startActivitySafelyOrLog(activity, intent);
                    }
                }
                break;
            }
            // The position goes into adapter.index, not selectedCount, because this is
            // FavoriteItemAdapter rather than FavoriteAdapter.
            case 12: {
                FavoriteItemAdapter adapter = (FavoriteItemAdapter) host;
                FragmentActivity activity = adapter.activity;
                Intent intent = new Intent(activity, TagContentActivity.class);
                FavoriteTagModel model = (FavoriteTagModel) data;
                intent.putExtra("SEND_TAG_NAME", model.getTagName());
                intent.putExtra("SEND_TAG_ICON", model.getTagIcon());
                intent.putExtra("SEND_TAG_ID", model.getTagId());
                adapter.index = ((BaseViewHolder) holder).getBindingAdapterPosition();
                CommonHelper.startActivityForResultSafely(activity, intent, 60);
                break;
            }
            // Profile launch for FavoriteItemAdapter, with the model in data and the
            // BaseViewHolder in holder.
            case 13: {
                FavoriteItemAdapter adapter = (FavoriteItemAdapter) host;
                FavoriteUserModel model = (FavoriteUserModel) data;
                FragmentActivity activity = adapter.activity;
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("SEND_USER_USERNAME", model.getAutherUserName());
                intent.putExtra("SEND_USER_NAME", model.getAutherName());
                intent.putExtra("SEND_USER_ID", model.getAutherId());
                intent.putExtra("SEND_USER_ICON_URL", model.getAutherIcon());
                adapter.index = ((BaseViewHolder) holder).getBindingAdapterPosition();
                CommonHelper.startActivityForResultSafely(activity, intent, 50);
                break;
            }
            // Unlike case 6, the model is not null-checked here, so a null model throws once
            // touchHelper is set.
            case 14: {
                ShowAdapter adapter = (ShowAdapter) host;
                TipsDialog dialogDelete = (TipsDialog) holder;
                DownloadObjectModel model = (DownloadObjectModel) data;
                dialogDelete.dismiss();
                if (adapter.touchHelper != null) {
                    // The model's download state is set to 5 only when the adapter holds a
                    // downloadModel; the removal flag and update run in both cases.
                    if (adapter.downloadModel != null) {
                        model.setDownloadState(5);
                    }
                    DataLoader loader = adapter.touchHelper;
                    boolean checked = dialogDelete.checked;
                    DownloadController controller = (DownloadController) loader.target;
                    DownloadManager2 manager = ConfigHolder.instance;
                    model.setRemove(true);
                    manager.update(model);
                    ((DeleteTaskCallback) controller.callback).onStart();
                    TaskExecutor.instance.execute(new DeleteItemTask(0, controller, model, checked));
                }
                break;
            }
            // Opens a profile from a story tag user; the username fills both the username and name
            // extras, and SEND_SHOW_POSITION is 2.
            case 15: {
                StoryTagAdapter2 adapter = (StoryTagAdapter2) host;
                adapter.index = ((BaseViewHolder) data).getBindingAdapterPosition();
                V2_FeedStoryTagModel.UserBean mStoriesInfoBean = (V2_FeedStoryTagModel.UserBean) holder;
                SlidMenu_StoriesActivity activity = adapter.activity;
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("SEND_USER_USERNAME", mStoriesInfoBean.getUsername());
                intent.putExtra("SEND_USER_ICON_URL", mStoriesInfoBean.getProfilePicUrl());
                intent.putExtra("SEND_USER_ID", mStoriesInfoBean.getPk());
                intent.putExtra("SEND_USER_NAME", mStoriesInfoBean.getUsername());
                intent.putExtra("SEND_SHOW_POSITION", 2);
                // Request code 415 is used here, separate from the 50 and 60 used by the favorite
                // and search screens.
                CommonHelper.startActivityForResultSafely(activity, intent, 415);
                break;
            }
            // SearchItemAdapter records the clicked position in viewType before launching, both
            // for users here and for tags in case 17.
            case 16: {
                SearchItemAdapter adapter = (SearchItemAdapter) host;
                FavoriteUserModel model = (FavoriteUserModel) data;
                FragmentActivity activity = adapter.activity;
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("SEND_USER_USERNAME", model.getAutherUserName());
                intent.putExtra("SEND_USER_NAME", model.getAutherName());
                intent.putExtra("SEND_USER_ID", model.getAutherId());
                intent.putExtra("SEND_USER_ICON_URL", model.getAutherIcon());
                adapter.viewType = ((BaseViewHolder) holder).getBindingAdapterPosition();
                CommonHelper.startActivityForResultSafely(activity, intent, 50);
                break;
            }
            case 17: {
                SearchItemAdapter adapter = (SearchItemAdapter) host;
                FragmentActivity activity = adapter.activity;
                Intent intent = new Intent(activity, TagContentActivity.class);
                FavoriteTagModel model2 = (FavoriteTagModel) data;
                intent.putExtra("SEND_TAG_NAME", model2.getTagName());
                intent.putExtra("SEND_TAG_ICON", model2.getTagIcon());
                intent.putExtra("SEND_TAG_ID", model2.getTagId());
                adapter.viewType = ((BaseViewHolder) holder).getBindingAdapterPosition();
                CommonHelper.startActivityForResultSafely(activity, intent, 60);
                break;
            }
            // Batch download runs only when the host is a BaseDownloadActivity; any other
            // FragmentActivity just has the dialog dismissed.
            case 18: {
                FragmentActivity activity = (FragmentActivity) host;
                if (activity instanceof BaseDownloadActivity) {
                    ArrayList<String> urls = (ArrayList<String>) data;
                    BaseDownloadActivity downloadActivity = (BaseDownloadActivity) activity;
                    downloadActivity.startBatchDownload(urls);
                }
                TipsDialog dialog = (TipsDialog) holder;
                dialog.dismiss();
                break;
            }
            case 19: {
                DownloadModel item = (DownloadModel) data;
                DownloadManager2 dm = (DownloadManager2) host;
                // Starts a single download with the flags true and false, then closes the dialog.
                dm.download(item, true, false);
                TipsDialog dialog = (TipsDialog) holder;
                dialog.dismiss();
                break;
            }
            // The raw ArrayList is handed to downloadAll unchecked, so its element type must be
            // what downloadAll expects.
            case 20: {
                DownloadManager2 dm = (DownloadManager2) host;
                ArrayList downloadModelList = (ArrayList) data;
                dm.downloadAll(downloadModelList);
                TipsDialog dialog = (TipsDialog) holder;
                dialog.dismiss();
                break;
            }
            // Bulk photo deletion: nothing beyond dismissal happens for a null or empty list or a
            // missing dataLoader.
            case 21: {
                History_PhotoFragment fragment = (History_PhotoFragment) host;
                TipsDialog dialog = (TipsDialog) holder;
                ArrayList<DownloadObjectModel> imageList = (ArrayList<DownloadObjectModel>) data;
                dialog.dismiss();
                if (fragment.dataLoader != null && imageList != null && imageList.size() > 0) {
                    DataLoader loader = fragment.dataLoader;
                    boolean checked = dialog.checked;
                    DownloadController controller = (DownloadController) loader.target;
                    ((DeletingDialogListener) controller.callback).onStart();
                    // Here onStart runs before the models are marked removed, the reverse of cases
                    // 5 and 6; null entries are skipped in the marking loop but stay in the list
                    // given to the task.
                    DownloadManager2 manager = ConfigHolder.instance;
                    for (DownloadObjectModel model : imageList) {
                        if (model != null) {
                            model.setRemove(true);
                            manager.update(model);
                        }
                    }
                    // The whole list, together with the checked flag from the dialog, is deleted
                    // by one background task.
                    TaskExecutor.instance.execute(new DownloadListTask(controller, imageList, checked, 1));
                }
                break;
            }
            // Post deletion is handed entirely to the fragment's dataLoader, which receives the
            // list and the checked flag.
            case 22: {
                History_PostFragment fragment = (History_PostFragment) host;
                TipsDialog dialog = (TipsDialog) holder;
                ArrayList<DownloadObjectModel> feedList = (ArrayList<DownloadObjectModel>) data;
                dialog.dismiss();
                if (fragment.dataLoader != null && feedList != null && feedList.size() > 0) {
                    fragment.dataLoader.deleteItems(feedList, dialog.checked);
                }
                break;
            }
            // Video deletion mirrors case 21: onStart, then marking each non-null model, then one
            // DownloadListTask for the whole list.
            case 23: {
                History_VideoFragment fragment = (History_VideoFragment) host;
                TipsDialog dialog = (TipsDialog) holder;
                ArrayList<DownloadObjectModel> videoList = (ArrayList<DownloadObjectModel>) data;
                dialog.dismiss();
                if (fragment.dataLoader != null && videoList != null && videoList.size() > 0) {
                    DataLoader loader = fragment.dataLoader;
                    boolean checked = dialog.checked;
                    DownloadController controller = (DownloadController) loader.target;
                    ((DeletingDialogListener) controller.callback).onStart();
                    DownloadManager2 manager = ConfigHolder.instance;
                    for (DownloadObjectModel model : videoList) {
                        if (model != null) {
                            model.setRemove(true);
                            manager.update(model);
                        }
                    }
                    TaskExecutor.instance.execute(new DownloadListTask(controller, videoList, checked, 1));
                }
                break;
            }
            // Any unmatched action code lands here, so host must then be a Main_HomeFragment and
            // holder a TipsDialog, or the casts fail.
            default: {
                Main_HomeFragment fragment = (Main_HomeFragment) host;
                TipsDialog dialog = (TipsDialog) holder;
                ArrayList<DownloadModel> downloadModelList = (ArrayList<DownloadModel>) data;
                dialog.dismiss();
                // Deletion is delegated to homeDataHolder only when it exists and the list has at
                // least one entry; otherwise the click just closes the dialog.
                if (fragment.homeDataHolder != null && downloadModelList != null && downloadModelList.size() > 0) {
                    fragment.homeDataHolder.deleteItems(downloadModelList, dialog.checked);
                }
                break;
            }
        }
    }
}
