/*
 * Routes clicks to one branch per integer action code, and each branch works on the target object
 * given at construction. Each branch casts target to the type it needs, so the code and the object
 * must be paired when the listener is built. The branches close screens or dialogs, toggle a mute
 * flag shared through a static field and the VideoManager singleton, and save the selected model
 * of a ChooserDialog into PrefsHolder prefs before updating the callback's activity. Others show
 * UserManagerDialog only while the host activity is reported alive, or queue favorite updates on
 * TaskExecutor. Any action outside 0 to 28 falls to the default branch, which expects a
 * Profile_TaggedFragment.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.model.LanguageModel;
import com.android.model.SaveLocationModel;
import com.android.model.SavetypeModel;
import com.android.model.ThemeModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.vallavik.core.common.base.activity.WebViewActivity;
import com.vallavik.core.common.view.status.RootFrameLayout;

import androidx.fragment.app.FragmentActivity;
import ui.adapters.SelectionAdapter;
import app.chooser.ChooserDialog;
import app.dialog.DialogButtonClickListener;
import app.dialog2.StatusDialog;
import app.dialog2.TipsDialog;
import analytics.AnalyticsReporter;
import executor.TaskExecutor;
import app.favorite.FavoriteUpdateTask;
import video.VideoManager;
import app.channel.PrefsHolder;
import app.search.SuggestRequestBuilder;
import download.DownloadLocation;
import app.log.LogTag;
import app.download.task.DispatchTask;
import app.resources.AppResources;
import app.util.CommonHelper;

import app.listener2.BackgroundTask;
import app.listener2.DeleteProgressCallback;
import app.listener2.MainLoginCallback;
import app.listener2.SettingCallback;

import app.base.BaseDownloadActivity;

import videodownloader.instagram.videosaver.HelpActivity;
import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.LoginIncognitoActivity;
import videodownloader.instagram.videosaver.LoginSecondActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;
import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;
import videodownloader.instagram.videosaver.fragment.Profile_IGTVFragment;
import videodownloader.instagram.videosaver.fragment.Profile_TaggedFragment;
import videodownloader.instagram.videosaver.view.YypSampleCoverVideo;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;

import app.dialog3.AuthorSortDialog;
import app.dialog3.AuthorSortDialog2;
import app.dialog3.ContentSortDialog;
import app.dialog3.DownloadDialog;
import app.dialog3.PromptDialog;
import app.dialog3.TagSortDialog;
import app.dialog3.UserManagerDialog;

/**
 * 点击侦听器，按 action 把点击分派给 target 处理
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, runs the default branch.
     */
    public final int action;
    /**
     * Cast to the type the chosen branch expects, so a mismatched type for the action throws
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    /**
     * Both values stay fixed for the listener's lifetime, so different behaviour needs a new
     * ClickHandler set on the view.
     */
    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The clicked view v is never read and all context comes from target, so one instance can
     * serve several views.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: { // WebViewActivity: finish
                final int position = WebViewActivity.DEFAULT_FLAG;
                ((WebViewActivity) target).finish();
                break;
            }
            // Scans the adapter for the first model marked selected and stores its id under
            // THEME_TYPE. MainActivity is restarted only when that id differs from the callback's
            // cachedUrl, so picking the current theme again just closes the dialog.
            case 1: { // ChooserDialog: Theme
                final ChooserDialog dialog = (ChooserDialog) target;
                final SelectionAdapter<ThemeModel> adapter = (SelectionAdapter<ThemeModel>) dialog.adapter;
                if (adapter != null) {
                    ThemeModel selectModel = null;
                    for (ThemeModel model : adapter.getData()) {
                        if (model.isSelected()) {
                            selectModel = model;
                            break;
                        }
                    }

                    PrefsHolder.prefs.putString2("THEME_TYPE", selectModel.getId());
                    final MainLoginCallback callback = (MainLoginCallback) dialog.callback;
                    if (null != callback) {
                        final int position = MainActivity.DEFAULT_FLAG;
                        final MainActivity mainActivity = callback.activity;
                        // Example: with cachedUrl "A", choosing "A" skips the restart, while
                        // choosing "B" clears isFirstBoot and then calls restartActivity.
                        if (!selectModel.getId().equals(callback.cachedUrl)) {
                            mainActivity.isFirstBoot = false;
                            mainActivity.restartActivity();
                        }
                    }
                }

                // Reached in every outcome, including a null adapter or a null callback, so the
                // dialog always closes.
                dialog.dismiss();
                break;
            }
            // Accepts any android.app.Dialog, so several dialog types can share this action code.
            case 2: {
                ((android.app.Dialog) target).dismiss();
                break;
            }
            case 3: { // YypSampleCoverVideo: 切换静音
                final YypSampleCoverVideo videoPlayer = (YypSampleCoverVideo) target;
                // The flag is static on YypVideoPlayer, so toggling it from one player changes it
                // for every player that reads it.
                YypVideoPlayer.muted = !YypVideoPlayer.muted;

                VideoManager holder = VideoManager.instance();
                // The new value is copied into the VideoManager singleton and pushed to its player
                // manager if one exists. Otherwise only needMute keeps the state. Example: muted
                // false becomes true, setNeedMute(true) is called and the icon switches to
                // volume_off.
                final boolean needMute = holder.needMute = YypVideoPlayer.muted;
                final IPlayerManager playerManager = holder.playerManager;
                if (playerManager != null) {
                    playerManager.setNeedMute(needMute);
                }

                // A null volumeImage skips only the icon update, and the sound state has already
                // changed.
                final boolean isMuted = YypVideoPlayer.muted;
                if (null != videoPlayer.volumeImage) {
                    if (isMuted) {
                        videoPlayer.volumeImage.setImageResource(R.drawable.icon_vector_volume_off_white);
                    } else {
                        videoPlayer.volumeImage.setImageResource(R.drawable.icon_vector_volume_no_white);
                    }
                }
                break;
            }
            // Uses onBackPressed rather than finish, so the activity's own back handling runs.
            case 4: { // HistoryActivity
                final int position = HistoryActivity.DEFAULT_TAB;
                ((HistoryActivity) target).onBackPressed();
                break;
            }
            case 5: { // LoginActivity: finish
                final int position = LoginActivity.defaultMode;
                ((LoginActivity) target).finish();
                break;
            }
            case 6: { // LoginIncognitoActivity: finish
                final int position = LoginIncognitoActivity.defaultMode;
                ((LoginIncognitoActivity) target).finish();
                break;
            }
            case 7: { // LoginSecondActivity: finish
                final int position = LoginSecondActivity.DEFAULT_FLAG;
                ((LoginSecondActivity) target).finish();
                break;
            }
            // The target here is an AuthorSortDialog2, which gets dismissed. The
            // RecentUserActivity field is only read.
            case 8: { // RecentUserActivity
                final int position = RecentUserActivity.DEFAULT_CODE;
                ((AuthorSortDialog2) target).dismiss();
                break;
            }
            case 9: { // ShowActivity: finish
                final int position = ShowActivity.INITIAL_POSITION;
                ((ShowActivity) target).finishWithResult();
                break;
            }
            // The target here is a ContentSortDialog, which gets dismissed. The stories badge key
            // is only read.
            case 10: { // SlidMenu_StoriesActivity
                final LogTag badge = SlidMenu_StoriesActivity.storiesBadgeKey;
                ((ContentSortDialog) target).dismiss();
                break;
            }
            case 11: { // StatusDialog: Dismiss
                ((StatusDialog) target).dismiss();
                break;
            }
            case 12: { // RootFrameLayout: 重试
                ((RootFrameLayout) target).statusLayoutManager.retryListener.onRetry();
                break;
            }
            // Shows the auto-download tips only for an Activity that CommonHelper reports alive. A
            // non-Activity context or a dead activity returns silently without building the
            // dialog.
            case 13: { // 自动下载的提示
                final Context context = (Context) target;

                // 校验 Activity 状态
                if (!(context instanceof Activity) || !CommonHelper.isActivityAlive((Activity) context)) {
                    return;
                }

                final TipsDialog dialog = new TipsDialog(context);
                dialog.setTitle(R.string.auto_download);
                dialog.setHtmlResource(R.string.auto_download_desc);
                // The OK button gets its own DialogButtonClickListener, built with this dialog and
                // the code 14.
                dialog.setOkButton(R.string.got_it, new DialogButtonClickListener(dialog, 14));

                dialog.show();
                break;
            }
            // Cases 14, 15, 28 and the default branch share one pattern. They find the host
            // activity and return without showing anything if CommonHelper does not report it
            // alive; otherwise they open a new UserManagerDialog. This avoids attaching a dialog
            // to a finishing or destroyed activity.
            case 14: { // BaseDownloadActivity
                final BaseDownloadActivity activity = (BaseDownloadActivity) target;

                // 校验 Activity 状态
                if (!CommonHelper.isActivityAlive(activity)) {
                    return;
                }

                // 显示对话框
                new UserManagerDialog(activity).show();
                break;
            }
            // The host comes from fragment.getActivity(), which is null while the fragment is
            // detached, and the alive check runs on that value.
            case 15: { // MyBaseFragment 的显示账户管理
                final MyBaseFragment fragment = (MyBaseFragment) target;
                final FragmentActivity activity = fragment.getActivity();

                // 校验 Activity 状态
                if (!CommonHelper.isActivityAlive(activity)) {
                    return;
                }

                new UserManagerDialog(activity).show();
                break;
            }
            // Inverts the checkbox state, so checked becomes unchecked and the reverse. No other
            // dialog state changes here.
            case 16: { // DownloadDialog: 切换 checkBox
                final DownloadDialog dialog = (DownloadDialog) target;
                final boolean checked = dialog.checkBox.isChecked();
                dialog.checkBox.setChecked(!checked);
                break;
            }
            case 17: { // help TipsDialog: 打开帮助
                final app.dialog3.TipsDialog dialog = (app.dialog3.TipsDialog) target;
                final Activity activity = dialog.activity;
                // HelpActivity starts only when the dialog's activity is non-null and alive, but
                // the dialog is dismissed either way.
                if (activity != null && CommonHelper.isActivityAlive(activity)) {
                    CommonHelper.startActivityOfClass(activity, HelpActivity.class);
                }

                dialog.dismiss();
                break;
            }
            // Uses the same selection scan as the theme case, storing the chosen language code
            // under SAVE_SETTING_LANGUAGE_CODE.
            case 18: { // LanguageModel: Code
                final ChooserDialog dialog = (ChooserDialog) target;
                final SelectionAdapter<LanguageModel> adapter = (SelectionAdapter<LanguageModel>) dialog.adapter;
                if (null != adapter) {
                    LanguageModel selectModel = null;
                    for (LanguageModel model : adapter.getData()) {
                        if (model.isSelected()) {
                            selectModel = model;
                            break;
                        }
                    }

                    PrefsHolder.prefs.putString2("SAVE_SETTING_LANGUAGE_CODE", selectModel.getCode());
                    final Activity activity = dialog.activity;
                    if (activity != null) {
                        // Result code 3006 is set before finish, so a caller that started this
                        // activity for result receives it. Nothing is set or finished when the
                        // dialog has no activity.
                        activity.setResult(3006);
                        activity.finish();
                    }
                }

                dialog.dismiss();
                break;
            }
            case 19: { // login TipsDialog: Dismiss
                ((app.dialog3.TipsDialog) target).dismiss();
                break;
            }
            case 20: { // PromptDialog: Dismiss
                ((PromptDialog) target).dismiss();
                break;
            }
            // Reports event 803 with the selected model, then stores its id under SAVE_LOCATION.
            // When a SettingCallback is present, the model's path and DownloadLocation.location
            // are handed to background work.
            case 21: { // SaveLocationModel: Path
                final ChooserDialog dialog = (ChooserDialog) target;
                final SelectionAdapter<SaveLocationModel> adapter = (SelectionAdapter<SaveLocationModel>) dialog.adapter;
                if (null != adapter) {
                    SaveLocationModel selectModel = null;
                    for (SaveLocationModel model : adapter.getData()) {
                        if (model.isSelected()) {
                            selectModel = model;
                            break;
                        }
                    }

                    AnalyticsReporter.report(803, selectModel);

                    PrefsHolder.prefs.putString2("SAVE_LOCATION", selectModel.getId());
                    final SettingCallback callback = (SettingCallback) dialog.callback;
                    if (null != callback) {
                        int position = SettingActivity.INITIAL_VALUE;
                        final SettingActivity activity = callback.activity;

                        final ActivityRegistry location = DownloadLocation.location;
                        final String path = selectModel.getPath();
                        // This new callback, with code 7 on the same SettingActivity, is what both
                        // the DispatchTask and its fallback report to. It is separate from the
                        // dialog's own callback.
                        final SettingCallback pathCallback = new SettingCallback(activity, 7);
                        // DispatchTask 17 is offered to TaskExecutor first. If tryExecute refuses
                        // it, a BackgroundTask with the same location and callback goes to
                        // the main thread instead, so the location change still gets processed.
                        final int mode = TaskExecutor.poolSize;
                        // 执行器不接收时改用备用执行器
                        if (!TaskExecutor.instance.tryExecute(new DispatchTask(17, location, path, pathCallback))) {
                            AppResources.ResourceHolder.execute(new BackgroundTask(location, pathCallback, 25));
                        }
                    }
                }

                // Dismissal happens even when the adapter or callback is null.
                dialog.dismiss();
                break;
            }
            // Reports event 801 and stores the selected id under SAVE_TYPE. It then shows the
            // chosen title in saveTypeTitleText, so the settings screen matches the stored value
            // without reloading.
            case 22: { // SavetypeModel: TypeId
                final ChooserDialog dialog = (ChooserDialog) target;
                final SelectionAdapter<SavetypeModel> adapter = (SelectionAdapter<SavetypeModel>) dialog.adapter;
                if (null != adapter) {
                    SavetypeModel selectModel = null;
                    for (SavetypeModel model : adapter.getData()) {
                        if (model.isSelected()) {
                            selectModel = model;
                            break;
                        }
                    }

                    AnalyticsReporter.report(801, selectModel);

                    PrefsHolder.prefs.putString2("SAVE_TYPE", selectModel.getId());
                    final SettingCallback callback = (SettingCallback) dialog.callback;
                    if (null != callback) {
                        callback.activity.saveTypeTitleText.setText(selectModel.getTitle());
                    }
                }

                dialog.dismiss();
                break;
            }
            case 23: { // UserManagerDialog
                final UserManagerDialog dialog = (UserManagerDialog) target;

                // Calls c_2.x with the dialog's context and two false flags before dismissing the
                // dialog.
                com.bumptech.glide.c_2.x(dialog.getContext(), false, false);
                dialog.dismiss();
                break;
            }
            case 24: { // TagSortDialog
                ((TagSortDialog) target).dismiss();
                break;
            }
            // With a non-empty pendingItems list, onStart is called on the builder's
            // DeleteProgressCallback before FavoriteUpdateTask is queued, so progress appears
            // before the work begins. The last task argument here is 0.
            case 25: { // Favorite_TagFragment
                final Favorite_TagFragment fragment = (Favorite_TagFragment) target;
                if (null != fragment.pendingItems && fragment.pendingItems.size() > 0) {
                    final SuggestRequestBuilder builder = (SuggestRequestBuilder) fragment.secondaryRequest.target;
                    ((DeleteProgressCallback) builder.listener).onStart();
                    final int mode = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteUpdateTask(builder, fragment.pendingItems, 0));
                }
                // stopRefreshing runs whether the pending list was null, empty or submitted.
                fragment.stopRefreshing();
                break;
            }
            // Same flow as the tag fragment case, but it uses this fragment's pendingItems and
            // passes 1 instead of 0 to FavoriteUpdateTask.
            case 26: { // Favorite_UserFragment
                final Favorite_UserFragment fragment = (Favorite_UserFragment) target;
                if (null != fragment.pendingItems && fragment.pendingItems.size() > 0) {
                    final SuggestRequestBuilder builder = (SuggestRequestBuilder) fragment.secondaryRequest.target;
                    ((DeleteProgressCallback) builder.listener).onStart();
                    final int mode = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteUpdateTask(builder, fragment.pendingItems, 1));
                }
                fragment.stopRefreshing();
                break;
            }
            case 27: { // AuthorSortDialog
                ((AuthorSortDialog) target).dismiss();
                break;
            }
            // The host comes from the fragment's userProfileActivity field rather than
            // getActivity().
            case 28: { // Profile_IGTVFragment 显示账户管理
                final Profile_IGTVFragment fragment = (Profile_IGTVFragment) target;
                if (!CommonHelper.isActivityAlive(fragment.userProfileActivity)) {
                    return;
                }
                new UserManagerDialog(fragment.userProfileActivity).show();
                break;
            }
            // Every unlisted action lands here, so its target must be a Profile_TaggedFragment or
            // the cast fails.
            default: { // Profile_TaggedFragment 显示账户管理
                final Profile_TaggedFragment fragment = (Profile_TaggedFragment) target;
                if (!CommonHelper.isActivityAlive(fragment.userProfileActivity)) {
                    return;
                }
                new UserManagerDialog(fragment.userProfileActivity).show();
                break;
            }
        }
    }

}
