/*
 * Gathers many unrelated UI, ad, consent, billing and download listeners into one class, so one
 * object can be handed to any of them. Each instance holds an integer kind and an Object target
 * fixed at construction. Each callback casts target to the type it needs. Methods that serve
 * several kinds switch on kind to pick that type. The kind given to the constructor must match the
 * listener slot the instance is registered in, because a mismatched target fails with
 * ClassCastException on the first call.
 */
package app.ui.callbacks;

import S.i0_2;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.ads.AdResultCallback;
import app.ads.AdsManager;
import app.ads.SelectDownloadCallback;
import app.ads.FastSaveAdManager;
import app.ads.SelectDownloadAdManager;
import app.base.BaseDownloadActivity;
import app.core.BaseDialog;
import app.crash.session.DelegatingCallbacks;
import app.dialog2.StatusDialog;
import app.dialog2.TipsDialog;
import app.dialog3.PromptDialog;
import app.download.ui.DownloadFeedAdapter;
import app.download.ui.DownloadListAdapter;
import app.download.ui.ShowAdapter;
import app.listener.BaseAppActivity;
import app.listener2.BackgroundTask;
import app.profile.callbacks.ApiClient;
import app.profile.callbacks.ProfileRequestTask;
import app.profile.callbacks.TimestampExtractor;
import app.billing.ProductInfo;
import app.purchase.PendingPurchase;
import app.ui.widget.LinkClickListener;
import app.util.CommonHelper;
import app.util.filter.Callback;

import link.OnHandleUrlClickListener;
import callback.BooleanConsumer;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import loader.DataLoader;
import app.dialog.DialogDismissListener;
import download.DownloadManagerHolder;
import j7.b0_2;
import app.list.ListListener;
import login.LoginResultListener;
import menu.MenuItemData;
import app.resources.AppResources;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.vallavik.core.folderpicker.ui.FilePickerActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import videodownloader.instagram.videosaver.AccountIconActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.StartupActivity;
import videodownloader.instagram.videosaver.TagContentActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.dialog.PopMainMenu;
import videodownloader.instagram.videosaver.fragment.Search_TagFragment;
import videodownloader.instagram.videosaver.fragment.Search_UserFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class MultiCallback implements OnHandleUrlClickListener, ChangeCallback, z5.d_2, Callback, OnUserEarnedRewardListener, u.i, LinkClickListener, DialogDismissListener, SelectDownloadCallback, LoginResultListener, CountEventCallback, BooleanConsumer, ListListener, ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener, GSYVideoProgressListener {
    /**
     * Picks the target type inside the multi-case methods; any value without its own case falls
     * through to the default branch.
     */
    public final int kind;
    /**
     * The object every callback acts on: an activity, fragment, dialog, adapter, ad manager,
     * model, or another MultiCallback.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4, with the played DownloadObjectModel as target: YypVideoPlayer.setProgressAndTime
     * stores the position under the item's id itself, so nothing is left to do here.
     */
    @Override
    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
    }

    /**
     * Kind 5: the consent step is over, so the startup activity goes on to its policy check.
     */
    @Override
    public void onConsentFormDismissed(FormError formError) {
        ((StartupActivity) target).checkPolicyAndProceed();
    }

    /**
     * Kind 6: a failed consent update still ends the consent step of the callback in target.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((MultiCallback) target).onConsentFormDismissed(formError);
    }

    /**
     * Hands the DownloadModel target to the shared DownloadManagerHolder instance for preparation.
     */
    @Override
    public void onFinished() {
        DownloadManagerHolder.instance.prepareModel((DownloadModel) target);
    }

    /**
     * The value is ignored; the only effect is the getClass call, which throws
     * NullPointerException when target is null.
     */
    @Override
    public void accept(Object value) {
        ((AdsManager) target).getClass();
    }

    /**
     * Re-requests the profile for the AccountIconActivity target, and does nothing while its
     * presenter is null because the ApiClient comes from the presenter's value.
     */
    @Override
    public void onRetry() {
        int flag = AccountIconActivity.DEFAULT_FLAG;
        AccountIconActivity mainActive = (AccountIconActivity) target;
        if (mainActive.presenter != null) {
            String username = mainActive.username;
            ApiClient apiClient = (ApiClient) mainActive.presenter.value;
            apiClient.getClass();
            // The request task, built from the client, the activity's current username and 1, is
            // passed to the session's getCookieMap instead of being run directly.
            SessionHolder.session.getCookieMap(new ProfileRequestTask(apiClient, username, 1));
        }
    }

    @Override
    public void onCountChanged(int count) {
        // Kinds 18 and 19 target PromptDialog, and any other kind StatusDialog.
        switch (kind) {
            // The extra view is shown with 0 (View.VISIBLE) when count is at least 2 and removed
            // with 8 (View.GONE) otherwise, so a count of 1 gives GONE and 2 gives VISIBLE.
            case 18: {
                PromptDialog dialog = (PromptDialog) target;
                if (count >= 2) BaseDialog.setViewVisibility(0, dialog.tertiaryView);
                else BaseDialog.setViewVisibility(8, dialog.tertiaryView);
                break;
            }
            // Uses the same threshold as kind 18, but casts the view so the TextView overload of
            // setViewVisibility is chosen.
            case 19: {
                PromptDialog dialog = (PromptDialog) target;
                if (count >= 2) BaseDialog.setViewVisibility(0, (TextView) dialog.tertiaryView);
                else BaseDialog.setViewVisibility(8, (TextView) dialog.tertiaryView);
                break;
            }
            // StatusDialog targets toggle descView with the same rule: at least 2 shows it,
            // anything less, including 0 or negative, hides it.
            default: {
                StatusDialog dialog = (StatusDialog) target;
                if (count >= 2) BaseDialog.setViewVisibility(0, dialog.descView);
                else BaseDialog.setViewVisibility(8, dialog.descView);
                break;
            }
        }
    }

    /**
     * Closes the TipsDialog target and nothing else.
     */
    @Override
    public void call() {
        ((TipsDialog) target).dismiss();
    }

    /**
     * With showRepost true, adds repost and share entries and drops the download entry; with
     * false, only the redownload entry is dropped.
     */
    @Override
    public void accept(boolean showRepost) {
        DelegatingCallbacks dialog = (DelegatingCallbacks) target;
        dialog.getClass();
        if (showRepost) {
            dialog.addAttachItem(new MenuItemData(R.drawable.icon_vector_repost_black, R.string.repost));
            dialog.addAttachItem(new MenuItemData(R.drawable.icon_vector_share_black, R.string.share));
            // Removal is requested with a fresh MenuItemData built from the same icon, string and
            // color as the entry to drop.
            dialog.removeAttachItem(new MenuItemData(R.drawable.icon_vector_circle_download, R.string.download, R.color.color_app_primary));
        } else {
            dialog.removeAttachItem(new MenuItemData(R.drawable.icon_vector_circle_download, R.string.redownload, R.color.color_app_primary));
        }
    }

    // Completes the future once the deferred job finishes
    @Override
    public Object e(u.h_2 completer) {
        // The target is cast to j7.z_2 but kept as b0_2, and the completer is reached only through
        // the i0_2 runner that D registers; the returned string is just a label.
        b0_2 deferred = (j7.z_2) target;
        i0_2 runner = new i0_2(completer, deferred, 2);
        deferred.D(true, new j7.j_2(1, runner));
        return "Deferred.asListenableFuture";
    }

    /**
     * Navigates the FilePickerActivity target to the File stored at the clicked position of its
     * navigation adapter.
     */
    @Override
    public void onItemClick(int position) {
        FilePickerActivity picker = (FilePickerActivity) target;
        // currentPath is set before the three following calls, which rebuild parent directories,
        // the listing and the navigation.
        picker.currentPath = ((java.io.File) picker.navigationAdapter.getItemOrNull(position)).getAbsolutePath();
        picker.addParentDirectories();
        picker.showCurrentDirectory();
        picker.setupNavigation();
    }

    /**
     * text is a username when isTag is false, opening UserProfileActivity with SEND_USER_USERNAME,
     * and a tag name when true, opening TagContentActivity with SEND_TAG_NAME. Kind 11 takes the
     * activity of a DownloadListAdapter, kind 12 that of a DownloadFeedAdapter, and any other kind
     * that of a ShowAdapter.
     */
    @Override
    public void onLinkClick(String text, boolean isTag) {
        switch (kind) {
            case 11: {
                Activity context = ((DownloadListAdapter) target).activity;
                if (!isTag) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("SEND_USER_USERNAME", text);
                    // Launching goes through startActivitySafelyOrLog, so a failed start is left
                    // to that helper.
                    CommonHelper.startActivitySafelyOrLog(context, intent);
                } else {
                    Intent intent = new Intent(context, TagContentActivity.class);
                    intent.putExtra("SEND_TAG_NAME", text);
                    CommonHelper.startActivitySafelyOrLog(context, intent);
                }
                break;
            }
            case 12: {
                BaseAppActivity context = ((DownloadFeedAdapter) target).activity;
                if (!isTag) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("SEND_USER_USERNAME", text);
                    CommonHelper.startActivitySafelyOrLog(context, intent);
                } else {
                    Intent intent = new Intent(context, TagContentActivity.class);
                    intent.putExtra("SEND_TAG_NAME", text);
                    CommonHelper.startActivitySafelyOrLog(context, intent);
                }
                break;
            }
            default: {
                Activity context = ((ShowAdapter) target).activity;
                // Only this branch checks the activity, skipping the launch when it is null or
                // finishing.
                if (context == null || context.isFinishing()) break;
                if (!isTag) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("SEND_USER_USERNAME", text);
                    CommonHelper.startActivitySafelyOrLog(context, intent);
                } else {
                    Intent intent = new Intent(context, TagContentActivity.class);
                    intent.putExtra("SEND_TAG_NAME", text);
                    CommonHelper.startActivitySafelyOrLog(context, intent);
                }
                break;
            }
        }
    }

    /**
     * Wraps loaded products as PendingPurchase entries, marks the one with the smallest
     * TimestampExtractor(1) key as valid and posts the list for background handling. Nothing
     * happens unless holder.a is 0 and the loader has a list.
     */
    public void sortAndSelectFirst(c1.c_2 holder, DataLoader loader) {
        // The loader's target must also be a List, since entries are read by index.
        AbstractCollection items = (AbstractCollection) loader.target;
        if (holder.a != 0 || items == null) return;
        ArrayList pending = new ArrayList();
        for (int i = 0; i < ((List) items).size(); i++) {
            ProductInfo details = (ProductInfo) ((List) items).get(i);
            PendingPurchase pp = new PendingPurchase();
            pp.valid = false;
            pp.productDetails = details;
            pending.add(pp);
        }
        // comparingLong sorts in ascending order, so for keys 30, 10 and 20 the product keyed 10
        // ends up first.
        Collections.sort(pending, Comparator.comparingLong(new TimestampExtractor(1)));
        // An empty product list leaves no entry valid, but the empty list is still posted.
        PendingPurchase first = pending.isEmpty() ? null : (PendingPurchase) pending.get(0);
        if (first != null) first.valid = true;
        // Here target must itself be a MultiCallback, which the BackgroundTask receives along with
        // the holder and sorted list.
        AppResources.ResourceHolder.post(new BackgroundTask((MultiCallback) target, holder, pending));
    }

    /**
     * Kind 16 drives the login dialogs of a BaseDownloadActivity target, and the success flag is
     * unused there. Any other kind passes success on to the PopMainMenu target.
     */
    @Override
    public void onLoginResult(LoginUserModel userInfo, boolean success) {
        switch (kind) {
            case 16: {
                BaseDownloadActivity activity = (BaseDownloadActivity) target;
                activity.getClass();
                if (userInfo != null) {
                    String authorId = userInfo.getAutherId();
                    // An author id equal to "blank_account" shows the loading dialog instead,
                    // unless the login dialog is already showing, and returns early.
                    if (!kotlin.reflect.f.i(authorId) && authorId.equals("blank_account")) {
                        try {
                            if (activity.loginDialog != null) {
                                if (!activity.loginDialog.isShowing()) activity.showLoadingDialog();
                            } else {
                                activity.showLoadingDialog();
                            }
                        } catch (Exception e) { e.printStackTrace(); }
                        return;
                    }
                }
                try {
                    if (activity.loginDialog == null && CommonHelper.isActivityAlive(activity)) {
                        PromptDialog loader = new PromptDialog(activity, 0);
                        loader.setCancelable(false);
                        // Storing the dialog on the activity lets later results reuse it instead
                        // of stacking new dialogs.
                        activity.loginDialog = loader;
                    }
                    if (!activity.loginDialog.isShowing() && CommonHelper.isActivityAlive(activity)) {
                        activity.loginDialog.show();
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }
            default: {
                PopMainMenu.updateSavedVisibility((PopMainMenu) target, success);
                break;
            }
        }
    }

    /**
     * The reward amount is ignored, and a null manager callback means nothing is notified.
     */
    @Override
    public void onUserEarnedReward(RewardItem amount) {
        switch (kind) {
            case 8: {
                FastSaveAdManager manager = (FastSaveAdManager) target;
                // Kind 8 sets the FastSaveAdManager's dialogShowing flag before notifying, so the
                // flag is already true when onFinished runs.
                manager.dialogShowing = true;
                AdResultCallback callback = manager.callback;
                if (callback != null) callback.onFinished();
                break;
            }
            default: {
                SelectDownloadAdManager manager = (SelectDownloadAdManager) target;
                SelectDownloadCallback callback = manager.callback;
                if (callback != null) callback.onFinished();
                break;
            }
        }
    }

    /**
     * Only stops the refresh indicator of the tag (kind 23) or user search fragment; no data is
     * reloaded here.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 23: {
                Search_TagFragment fragment = (Search_TagFragment) target;
                fragment.getClass();
                fragment.refreshLayout.setRefreshing(false);
                break;
            }
            default: {
                Search_UserFragment fragment = (Search_UserFragment) target;
                fragment.getClass();
                fragment.refreshLayout.setRefreshing(false);
                break;
            }
        }
    }
}
