// Stand-in for the rewarded-ad load callback that the shrunk build kept under an ad SDK short
// name. Ads are off (AdUtils.areAdsEnabled), so it is never reached.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.adapter.MultiAdapter;
import app.ads.AdUtils;
import app.ads.FastSaveAdManager;
import app.ads.FullScreenCallback;
import app.ads.RewardedAdManager;
import app.ads.SelectDownloadAdManager;
import app.dialog2.StatusDialog;
import app.ui.callbacks.MultiCallback;

/**
 * Load result of a rewarded ad. Kind 1 serves RewardedAdManager, 2 FastSaveAdManager and 3
 * SelectDownloadAdManager. A loaded ad is kept by the manager and shown as an already loaded one
 * is; a failed load ends like a failed show. The loading dialog closes either way.
 */
public final class Lq extends RewardedAdLoadCallback {
    public final Object manager;
    public final Activity activity;
    public final int kind;

    public Lq(Object manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(Object ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;
        // FullScreenCallback types 2, 3 and 4 match kinds 1, 2 and 3.
        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(kind + 1, manager));
        StatusDialog loadingDialog;
        if (kind == 1) {
            RewardedAdManager owner = (RewardedAdManager) manager;
            owner.rewardedAd = rewardedAd;
            loadingDialog = owner.loadingDialog;
            if (AdUtils.isActivityAlive(activity)) rewardedAd.show(activity, new MultiAdapter(10));
        } else if (kind == 2) {
            FastSaveAdManager owner = (FastSaveAdManager) manager;
            owner.rewardedAd = rewardedAd;
            loadingDialog = owner.loadingDialog;
            if (AdUtils.isActivityAlive(activity)) rewardedAd.show(activity, new MultiCallback(8, owner));
        } else {
            SelectDownloadAdManager owner = (SelectDownloadAdManager) manager;
            owner.rewardedAd = rewardedAd;
            loadingDialog = owner.loadingDialog;
            if (AdUtils.isActivityAlive(activity)) rewardedAd.show(activity, new MultiCallback(9, owner));
        }
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        new FullScreenCallback(kind + 1, manager).onAdFailedToShowFullScreenContent(loadAdError);
        StatusDialog loadingDialog = kind == 1 ? ((RewardedAdManager) manager).loadingDialog
                : kind == 2 ? ((FastSaveAdManager) manager).loadingDialog
                : ((SelectDownloadAdManager) manager).loadingDialog;
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
