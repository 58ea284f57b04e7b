/*
 * Receives load results for the highlights screen and applies them to a HeiglightsActivity held
 * through a weak reference, so a result that arrives after the activity is gone or destroyed is
 * dropped. onLoadStart shows the loading view, onModelLoaded fills the list, badge, refresh state
 * and ads, and onError maps result codes to screens. activityRef must be assigned before any
 * callback runs, since every method dereferences it without a check.
 */
package app.listener2;

import app.ads.InterstitialStateHolder;
import app.billing.override.AppUtils;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.bumptech.glide.c_2;
import app.resources.AppResources;
import app.adapter.RecyclerAdapter;
import format.FormatUtils;
import request.CancelableRequest;
import store.DownloadCallback;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import videodownloader.instagram.videosaver.HeiglightsActivity;
import videodownloader.instagram.videosaver.R;

public final class HighlightsCallback2 implements DownloadCallback, CancelableRequest {
    /**
     * Weak so a pending request does not keep the activity alive after it closes.
     */
    public WeakReference activityRef;
    @Override
    public final void onModelLoaded(DownloadModel model, boolean refreshing) {
        HeiglightsActivity heiglightsActivity = (HeiglightsActivity) this.activityRef.get();
        if (heiglightsActivity == null || heiglightsActivity.isDestroyed()) {
            return;
        }
        heiglightsActivity.downloadModel = model;
        heiglightsActivity.recyclerView.setVisibility(0);
        heiglightsActivity.helper.showContent();
        List downloadItemModels = heiglightsActivity.downloadModel.getDownloadItemModels();
        Iterator it = downloadItemModels.iterator();
        // New items inherit select-all: while the presenter is selecting with everything selected,
        // each item is marked selected, so the fresh list stays fully selected.
        while (it.hasNext()) {
            DownloadObjectModel downloadObjectModel = (DownloadObjectModel) it.next();
            if (heiglightsActivity.getPresenter().isInSelectionMode() && heiglightsActivity.getPresenter().isAllSelected()) {
                downloadObjectModel.setSelected(heiglightsActivity.getPresenter().isAllSelected());
            }
        }
        // The badge reads as the formatted item count, a space, then the type_file string.
        heiglightsActivity.setBadgeText(FormatUtils.formatCount(downloadItemModels.size()) + " " + AppResources.ResourceHolder.getString(R.string.type_file));
        heiglightsActivity.adapter.setList(downloadItemModels);
        if (refreshing) {
            heiglightsActivity.swipeRefresh.setRefreshing(true);
        } else {
            heiglightsActivity.swipeRefresh.setRefreshing(false);
        }
        // Runs refreshTask only in select-all mode, after the adapter already holds the new list.
        if (heiglightsActivity.getPresenter().isInSelectionMode() && heiglightsActivity.getPresenter().isAllSelected()) {
            HighlightsCallback refreshTask = heiglightsActivity.refreshTask;
            if (refreshTask != null) {
                refreshTask.invoke();
            }
        }
        // The download button stays hidden while selecting.
        if (!heiglightsActivity.downloadFab.isShown() && !heiglightsActivity.getPresenter().isInSelectionMode()) {
            heiglightsActivity.downloadFab.show();
        }
        RecyclerAdapter recyclerAdapter = heiglightsActivity.adapter;
        if (recyclerAdapter != null) {
            List list = recyclerAdapter.getData();
            // Ads are requested only once the list has at least one item.
            if (list != null && list.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                heiglightsActivity.loadNativeAd();
            }
        }
    }

    @Override
    public final void onError(int code, String str) {
        HeiglightsActivity heiglightsActivity = (HeiglightsActivity) this.activityRef.get();
        if (heiglightsActivity == null || heiglightsActivity.isDestroyed()) {
            return;
        }
        // Codes 510 and 999 scroll to top and stop refreshing; 510 then shows the empty view and
        // 999 binds a follow button with the message. Code 10001 opens the login dialog plus an
        // account-expired error whose button is HighlightsClickListener action 1. Any other code
        // goes to c_2.e with the helper.
        if (code != 510) {
            if (code != 999) {
                if (code != 10001) {
                    heiglightsActivity.swipeRefresh.setRefreshing(false);
                    c_2.e(code, str, heiglightsActivity.helper);
                    return;
                }
                heiglightsActivity.swipeRefresh.setRefreshing(false);
                heiglightsActivity.showLoginDialog();
                String message = AppResources.ResourceHolder.getString(R.string.account_expired);
                heiglightsActivity.helper.showError(AppUtils.getAccountManagementLabel(), message, new HighlightsClickListener(heiglightsActivity, 1));
                return;
            }
            heiglightsActivity.scrollToTop();
            heiglightsActivity.swipeRefresh.setRefreshing(false);
            heiglightsActivity.bindFollowButton(heiglightsActivity.helper, str, "", false);
            return;
        }
        heiglightsActivity.scrollToTop();
        heiglightsActivity.swipeRefresh.setRefreshing(false);
        heiglightsActivity.helper.showEmpty();
    }

    /**
     * Left empty; the loading view is handled in onLoadStart instead.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoadStart() {
        HeiglightsActivity heiglightsActivity = (HeiglightsActivity) this.activityRef.get();
        // The loading view appears only when swipeRefresh is not refreshing and no model is shown yet,
        // so a reload keeps the current list visible.
        if (heiglightsActivity == null || heiglightsActivity.isDestroyed() || heiglightsActivity.swipeRefresh.isRefreshing() || heiglightsActivity.downloadModel != null) {
            return;
        }
        heiglightsActivity.helper.showLoading();
    }
}
