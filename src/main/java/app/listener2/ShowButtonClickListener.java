/*
 * Handles a button click in one of three ways, chosen by the kind set in the constructor. Kind 0
 * opens UserProfileActivity with a user's name, username, icon URL and id. Kind 1 runs a
 * rewarded-ad flow through a FastSaveAdManager, and any other kind runs the same flow through a
 * SelectDownloadAdManager. Each ad flow stores the callback and request value on the manager,
 * shows a loading StatusDialog, then either starts an ad load or shows the cached ad. In every ad
 * path the prompt dialog is dismissed at the end.
 */
package app.listener2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.ql;

import app.ads.AdResultCallback;
import app.ads.AdUtils;
import app.ads.FastSaveAdManager;
import app.ads.SelectDownloadAdManager;
import app.ads.SelectDownloadCallback;
import app.channel.PrefsHolder;
import app.core.BaseDialog;
import app.dialog2.StatusDialog;
import app.dialog3.PromptDialog;
import app.resources.AppResources;
import toast.ToastUtils;
import app.ui.callbacks.MultiCallback;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class ShowButtonClickListener implements View.OnClickListener {
    /**
     * The five generic fields change meaning with the constructor: for kind 0 they hold the
     * ShowActivity, name, username, icon URL and user id; for the ad kinds they hold the manager,
     * prompt title, activity, result callback and prompt dialog.
     */
    public final Object owner;
    public final String label;
    public final Object activity;
    public final Object payload;
    public final Object dialog;
    public final int kind;

    @Override
    public final void onClick(View view) {
        // Kind 0 comes only from the five-argument constructor; the other constructor gives kind 1
        // or any other value.
        switch (kind) {
            case 0: {
                ShowActivity u = (ShowActivity) this.owner;
                // The four user values go out as string extras under the SEND_USER_* keys, the
                // same keys UserInfoCallback later puts in the profile fragments' bundle.
                Intent intent = new Intent(u, UserProfileActivity.class);
                intent.putExtra("SEND_USER_NAME", this.label);
                intent.putExtra("SEND_USER_USERNAME", (String) this.activity);
                intent.putExtra("SEND_USER_ICON_URL", (String) this.payload);
                intent.putExtra("SEND_USER_ID", (String) this.dialog);
                CommonHelper.startActivitySafelyOrLog(u, intent);
            }
            break;
            case 1: {
                FastSaveAdManager u2 = (FastSaveAdManager) this.owner;

                Activity activity = (Activity) this.activity;
                String label = this.label;
                AdResultCallback callback = (AdResultCallback) this.payload;
                BaseDialog dialog2 = (PromptDialog) this.dialog;
                // The labeled block lets a pending ad load jump past the loading-dialog dismissal
                // while still reaching the prompt dismissal after the block.
                adFlow:
                {
                    // When this check fails, only the no_network toast is shown, and no request
                    // value or callback is stored.
                    if (com.bumptech.glide.e_2.l()) {
                        u2.dialogShowing = false;
                        // The request value is kept on the manager and also saved under the
                        // fast-save preference key, and the callback is stored before any ad work
                        // starts.
                        u2.lastRequestTime = ql.f();
                        PrefsHolder.prefs.putLong2("SAVE_AD_FASTSAVE_START_TIME__REQUEST", u2.lastRequestTime);
                        u2.callback = callback;
                        if (AdUtils.areAdsEnabled() && AdUtils.isActivityAlive(activity)) {
                            // Any earlier loading dialog is dismissed before a new non-cancelable
                            // one takes its place, so the manager references only one.
                            if (u2.loadingDialog != null) {
                                u2.loadingDialog.dismiss();
                            }
                            u2.loadingDialog = new StatusDialog(activity);
                            u2.loadingDialog.setCancelable(false);
                            u2.loadingDialog.setTitleText(label);
                            if (!kotlin.reflect.f.i("")) {
                                StatusDialog a2 = u2.loadingDialog;
                                if (a2.descView != null) {
                                    a2.descView.setVisibility(View.VISIBLE);
                                    a2.descView.setText("");
                                }
                            }
                            u2.loadingDialog.show();
                        }
                        try {
                            if (AdUtils.areAdsEnabled() && AdUtils.isActivityAlive(activity)) {
                                // With no cached rewardedAd a load is started and the block is
                                // left early; when one is cached it is shown at once with
                                // MultiCallback kind 8.
                                if (u2.rewardedAd == null) {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    RewardedAd.load((Context) AppResources.ResourceHolder.context, "YOUR_FASTSAVE_REWARDED_AD_UNIT_ID", adRequest, new Lq(u2, activity, 2));
                                    // the loading dialog stays up while the ad loads
                                    break adFlow;
                                } else if (AdUtils.isActivityAlive(activity) && AdUtils.areAdsEnabled()) {
                                    u2.rewardedAd.show(activity, new MultiCallback(8, u2));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after showing a cached ad, after a failure, or when ads are off
                        // or the activity is gone, so the loading dialog is closed in each of
                        // these cases.
                        if (u2.loadingDialog != null) {
                            u2.loadingDialog.dismiss();
                        }
                    } else {
                        ToastUtils.show(R.string.no_network);
                    }
                }
                // The prompt dialog is dismissed on every path, including no network and a pending
                // load.
                dialog2.dismiss();
            }
            break;
            // Same flow as kind 1, using the select-download manager, its own preference key and
            // callback type, load mode 3 and MultiCallback kind 9; this branch leaves
            // dialogShowing unchanged.
            default: {
                SelectDownloadAdManager u3 = (SelectDownloadAdManager) this.owner;

                Activity activity2 = (Activity) this.activity;
                String label2 = this.label;
                SelectDownloadCallback callback2 = (SelectDownloadCallback) this.payload;
                BaseDialog dialog3 = (PromptDialog) this.dialog;
                adFlow:
                {
                    if (com.bumptech.glide.e_2.l()) {
                        u3.lastRequestTime = ql.f();
                        PrefsHolder.prefs.putLong2("SAVE_AD_SELECTDOWNLOAD_START_TIME__REQUEST", u3.lastRequestTime);
                        u3.callback = callback2;
                        if (AdUtils.areAdsEnabled() && AdUtils.isActivityAlive(activity2)) {
                            if (u3.loadingDialog != null) {
                                u3.loadingDialog.dismiss();
                            }
                            u3.loadingDialog = new StatusDialog(activity2);
                            u3.loadingDialog.setCancelable(false);
                            u3.loadingDialog.setTitleText(label2);
                            if (!kotlin.reflect.f.i("")) {
                                StatusDialog c = u3.loadingDialog;
                                if (c.descView != null) {
                                    c.descView.setVisibility(View.VISIBLE);
                                    c.descView.setText("");
                                }
                            }
                            u3.loadingDialog.show();
                        }
                        try {
                            if (AdUtils.areAdsEnabled() && AdUtils.isActivityAlive(activity2)) {
                                if (u3.rewardedAd == null) {
                                    AdRequest adRequest2 = new AdRequest.Builder().build();
                                    RewardedAd.load((Context) AppResources.ResourceHolder.context, "YOUR_SELECTDOWNLOAD_REWARDED_AD_UNIT_ID", adRequest2, new Lq(u3, activity2, 3));
                                    // the loading dialog stays up while the ad loads
                                    break adFlow;
                                } else if (AdUtils.isActivityAlive(activity2) && AdUtils.areAdsEnabled()) {
                                    u3.rewardedAd.show(activity2, new MultiCallback(9, u3));
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        if (u3.loadingDialog != null) {
                            u3.loadingDialog.dismiss();
                        }
                    } else {
                        ToastUtils.show(R.string.no_network);
                    }
                }
                dialog3.dismiss();
            }
            break;
        }
    }

    public ShowButtonClickListener(ShowActivity showActivity, String name, String userName, String iconUrl, String userId) {
        this.kind = 0;
        this.owner = showActivity;
        this.label = name;
        this.activity = userName;
        this.payload = iconUrl;
        this.dialog = userId;
    }

    /**
     * Kind 1 expects a FastSaveAdManager and an AdResultCallback, and any other value expects a
     * SelectDownloadAdManager and a SelectDownloadCallback; with the wrong types the casts in
     * onClick fail.
     */
    public ShowButtonClickListener(Object owner, Activity activity, String label, Object payload, PromptDialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
        this.label = label;
        this.payload = payload;
        this.dialog = dialog;
    }
}
