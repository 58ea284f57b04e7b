/*
 * Receives the outcome of a profile-highlights request and applies it to a UserProfileActivity
 * held only through a weak reference, so an activity that has been collected is skipped. On
 * success it creates the horizontal highlight adapter once and copies the first highlight owner's
 * avatar. It then replaces the list and sets the load-more state. Errors instead move the same
 * load-more module to end or to failed.
 */
package app.listener2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.download.ui.ProfileHighlightAdapter;
import app.animation.AdapterAnimation;
import decoration.ItemDecorator;
import request.CancelableRequest;
import app.log.LogTag;

import com.android.model.instagram.UserInfoModel;
import com.android.model.instagram.v3.V3_ProfileHighlightsModel;

import java.lang.ref.WeakReference;
import java.util.List;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class ProfileHighlightsCallback implements CancelableRequest {
    /**
     * Must be set before either callback runs. When get() returns null, both callbacks do nothing.
     */
    public WeakReference activityRef;

    @Override
    public final void onError(int errorCode, String s) {
        UserProfileActivity activity = (UserProfileActivity) activityRef.get();
        if (activity != null) {
            LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
            // 530 ends paging; 550 and 10001 call showLoginDialog and then show the failure; any other
            // code only shows the failure. All three branches are gated on the same check of
            // endCursor.
            if (errorCode != 530) {
                if (errorCode != 550 && errorCode != 10001) {
                    if (!kotlin.reflect.f.i(activity.endCursor)) {
                        activity.highlightAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } else if (!kotlin.reflect.f.i(activity.endCursor)) {
                    activity.showLoginDialog();
                    activity.highlightAdapter.getLoadMoreModule().loadMoreFail();
                }
            } else if (!kotlin.reflect.f.i(activity.endCursor)) {
                activity.highlightAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public final void onStart() {
    }

    /**
     * z set to true marks the last page: the load is completed and load-more turned off. false
     * keeps load-more on for the next page. The adapter is built on the first call only and reused
     * afterwards, with the activity as its load-more listener.
     */
    public final void showHighlights(V3_ProfileHighlightsModel model, boolean z) {
        UserProfileActivity activity = (UserProfileActivity) activityRef.get();
        if (activity != null) {
            activity.highlightsModel = model;
            activity.highlightsRecycler.setVisibility(0);
            if (activity.highlightAdapter == null) {
                ProfileHighlightAdapter profileHighlightAdapter = new ProfileHighlightAdapter(R.layout.item_stories_profile_tag, null);
                profileHighlightAdapter.activity = activity;
                profileHighlightAdapter.getLoadMoreModule().setLoadMoreView(new AdapterAnimation(1));
                profileHighlightAdapter.setAdapterAnimation(new ItemDecorator(9));
                activity.highlightAdapter = profileHighlightAdapter;
                profileHighlightAdapter.getLoadMoreModule();
                activity.highlightAdapter.setLoadMoreListener(activity);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so highlights scroll sideways.
                activity.highlightsRecycler.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.highlightsRecycler.setAdapter(activity.highlightAdapter);
            }
            List<V3_ProfileHighlightsModel.NodeDTO> edges = model.getData().getHighlights().getEdges();
            if (edges != null) {
                try {
                    // take the avatar from the owner of the first highlight
                    if (edges.size() > 0) {
                        V3_ProfileHighlightsModel.NodeDTO nodeDTO = edges.get(0);
                        if (nodeDTO != null) {
                            UserInfoModel user = nodeDTO.getUser();
                            if (user != null) {
                                String profilePicUrl = user.getProfilePicUrl();
                                if (!kotlin.reflect.f.i(profilePicUrl)) {
                                    activity.userIconUrl = profilePicUrl;
                                    activity.loadUserIcon(activity.userIconUrl);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.refreshProfileIfNeeded();
            activity.highlightAdapter.setList(edges);
            activity.highlightAdapter.getLoadMoreModule().loadMoreComplete();
            if (z) {
                activity.highlightAdapter.getLoadMoreModule().setEnableLoadMore(false);
            } else {
                activity.highlightAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        }
    }
}
