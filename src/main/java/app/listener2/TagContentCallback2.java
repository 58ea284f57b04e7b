/*
 * Receives tag content pages and errors for TagContentActivity through a weak reference, ignoring
 * results once the activity is gone or destroyed. onStart shows the loading view for a first load,
 * and showTagContent applies a page to the grid and paging state. onError turns result codes into
 * load-more states, login prompts or notice views with TagContentClickListener actions.
 * activityRef must be assigned before any of these run.
 */
package app.listener2;

import app.ads.InterstitialStateHolder;
import app.billing.override.AppUtils;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_TagContentModel;
import com.bumptech.glide.c_2;
import app.resources.AppResources;
import request.CancelableRequest;
import app.adapter.RecyclerAdapter;
import app.helper.ResourceHelper;
import app.channel.PrefsHolder;
import toast.ToastUtils;
import app.callback.TipCounter;
import loading.NotifyHolder;
import notice.NotifyRunnable;

import java.lang.ref.WeakReference;
import java.util.List;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.TagContentActivity;

public final class TagContentCallback2 implements CancelableRequest {
    public WeakReference activityRef;

    @Override
    public final void onError(int code, String str) {
        TagContentActivity tagContentActivity = (TagContentActivity) this.activityRef.get();
        if (tagContentActivity == null || tagContentActivity.isDestroyed()) {
            return;
        }
        if (code != 510) {
            // Code 520 marks the load-more request failed and 530 marks the end of paging; neither
            // touches the refresh spinner or the notice view.
            if (code == 520) {
                tagContentActivity.contentAdapter.getLoadMoreModule().loadMoreFail();
                return;
            }
            if (code == 530) {
                tagContentActivity.contentAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            if (code != 550) {
                if (code != 999) {
                    // Code 10001 shows the login dialog and the account-expired text. When
                    // kotlin.reflect.f.i holds for nextMaxId, the text appears as a full notice
                    // with a TagContentClickListener action 3 button; otherwise only the load-more
                    // footer fails.
                    if (code != 10001) {
                        tagContentActivity.swipeRefreshLayout.setRefreshing(false);
                        c_2.e(code, str, tagContentActivity.tagLoader);
                        return;
                    }
                    tagContentActivity.swipeRefreshLayout.setRefreshing(false);
                    tagContentActivity.showLoginDialog();
                    String message = AppResources.ResourceHolder.getString(R.string.account_expired);
                    if (kotlin.reflect.f.i(tagContentActivity.nextMaxId)) {
                        tagContentActivity.tagLoader.showError(AppUtils.getAccountManagementLabel(), message, new TagContentClickListener(tagContentActivity, 3));
                        return;
                    } else {
                        tagContentActivity.contentAdapter.getLoadMoreModule().loadMoreFail();
                        return;
                    }
                }
                // Code 999 resets paging, stops refreshing and binds a follow button using the
                // message.
                tagContentActivity.resetPagination();
                tagContentActivity.swipeRefreshLayout.setRefreshing(false);
                tagContentActivity.bindFollowButton(tagContentActivity.tagLoader, str, "", false);
                return;
            }
            // Code 550 prompts login and fails the load-more footer without resetting paging.
            tagContentActivity.showLoginDialog();
            tagContentActivity.contentAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        // Code 510 resets paging and stops refreshing before choosing the notice.
        tagContentActivity.resetPagination();
        tagContentActivity.swipeRefreshLayout.setRefreshing(false);
        if (!kotlin.reflect.f.i(str)) {
            ResourceHelper resourceHelper = AppResources.ResourceHolder;
            // A message equal to the sensitive_content string gets a learn_more button (action 1),
            // then a second button with the account-management label (action 2).
            if (str.equals(resourceHelper.getString(R.string.sensitive_content))) {
                tagContentActivity.tagLoader.showError(resourceHelper.getString(R.string.learn_more), str, new TagContentClickListener(tagContentActivity, 1));
                NotifyHolder notifyHolder = tagContentActivity.tagLoader;
                String label = AppUtils.getAccountManagementLabel();
                TagContentClickListener listener = new TagContentClickListener(tagContentActivity, 2);
                // Without a notice root view the second action is skipped, though the first error
                // has already been shown.
                if (notifyHolder.rootView == null) {
                    return;
                }
                // Adds the second action once the notice view exists.
                resourceHelper.post(new NotifyRunnable(notifyHolder, str, label, listener, 2));
                return;
            }
        }
        // Every other 510 message is posted as a BackgroundTask on the notice holder, again only
        // when its root view exists.
        NotifyHolder loader = tagContentActivity.tagLoader;
        if (loader.rootView != null) {
            AppResources.ResourceHolder.post(new BackgroundTask(loader, str, 2));
        }
    }

    @Override
    public final void onStart() {
        TagContentActivity tagContentActivity = (TagContentActivity) this.activityRef.get();
        // The loading view appears only when swipeRefreshLayout is not refreshing and no content is
        // shown yet, so a reload keeps the grid visible.
        if (tagContentActivity == null || tagContentActivity.isDestroyed() || tagContentActivity.swipeRefreshLayout.isRefreshing() || tagContentActivity.tagContentModel != null) {
            return;
        }
        tagContentActivity.tagLoader.showLoading();
    }

    public final void showTagContent(V3_TagContentModel v3_TagContentModel, String str, boolean refreshing) {
        TagContentActivity tagContentActivity = (TagContentActivity) this.activityRef.get();
        if (tagContentActivity == null || tagContentActivity.isDestroyed()) {
            return;
        }
        // A page is applied only when its cursor str equals the activity's nextMaxId, so a
        // response for a cursor that is no longer current is dropped.
        if (tagContentActivity.nextMaxId.equals(str)) {
            // Show the long-click tip for the first few loads.
            if (tagContentActivity.tagContentModel == null) {
                // The tip shows on the first page of a load only while the stored count is below
                // 3. For example, at 2 it shows, the count becomes 3 and is saved under
                // SAVE_TIPS_BULK_COUNT, and the tip never shows again.
                if (TipCounter.count < 3) {
                    ToastUtils.show(R.string.long_click_download);
                    TipCounter.count++;
                    PrefsHolder.prefs.putInt2(TipCounter.count, "SAVE_TIPS_BULK_COUNT");
                }
            }
            tagContentActivity.tagContentModel = v3_TagContentModel;
            List<V2_ItemPostModel> edges = v3_TagContentModel.getMediaGrid().getEdges();
            tagContentActivity.recyclerView.setVisibility(0);
            tagContentActivity.tagLoader.showContent();
            // One outcome of kotlin.reflect.f.i(str) replaces the adapter list and the other
            // appends the edges; load-more is marked complete either way.
            if (kotlin.reflect.f.i(str)) {
                tagContentActivity.contentAdapter.setList(edges);
            } else {
                tagContentActivity.contentAdapter.addData(edges);
            }
            tagContentActivity.contentAdapter.getLoadMoreModule().loadMoreComplete();
            // While refreshing, load-more is disabled so paging cannot start mid-refresh;
            // otherwise it is re-enabled.
            if (refreshing) {
                tagContentActivity.swipeRefreshLayout.setRefreshing(true);
                tagContentActivity.contentAdapter.getLoadMoreModule().setEnableLoadMore(false);
            } else {
                tagContentActivity.swipeRefreshLayout.setRefreshing(false);
                tagContentActivity.contentAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
            RecyclerAdapter recyclerAdapter = tagContentActivity.contentAdapter;
            if (recyclerAdapter != null) {
                List list = recyclerAdapter.getData();
                // Ads load only when the adapter holds at least one post.
                if (list != null && list.size() > 0) {
                    InterstitialStateHolder.interstitialState.loadInterstitial();
                    tagContentActivity.loadNativeAd();
                    return;
                }
                return;
            }
            return;
        }
    }
}
