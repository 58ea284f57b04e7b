/*
 * Handles request errors and starts while reaching its screen through a WeakReference, so a
 * pending request does not keep that screen reachable. Mode 0 targets SlidMenu_StoriesActivity:
 * onError maps codes 510, 999 and 10001 to an empty view, a follow prompt or a cleared list, and
 * hands every other code to a helper with the paginator; onStart may show loading. Every other
 * mode targets Main_FeedFragment and, on error, hides and empties its story tag list. The
 * constructor does not set activityRef, so it must be assigned before either callback runs.
 */
package app.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.download.ui.StoryTagAdapter;
import app.adapter.RecyclerAdapter;
import request.CancelableRequest;
import app.resources.AppResources;
import app.log.LogTag;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;
import videodownloader.instagram.videosaver.fragment.Main_FeedFragment;

public final class WeakActivityCallback implements CancelableRequest {
    public WeakReference activityRef;
    public final int mode;

    public WeakActivityCallback(int i) {
        this.mode = i;
    }

    private final void reset() {}

    @Override
    public final void onError(int i, String str) {
        switch (this.mode) {
            case 0:
                {
                    // Once the activity has been collected, get returns null and the error is
                    // dropped.
                    SlidMenu_StoriesActivity slidMenu_StoriesActivity = (SlidMenu_StoriesActivity) this.activityRef.get();
                    if (slidMenu_StoriesActivity != null) {
                        LogTag logTag = SlidMenu_StoriesActivity.storiesBadgeKey;
                        // Code 510 shows an empty view whose click goes to StoriesClickListener in
                        // mode 0. Code 999 binds the follow button with the message. Code 10001
                        // resets the list and shows content. Any other code goes to a helper along
                        // with the message and the paginator.
                        if (i != 510) {
                            if (i != 999) {
                                if (i != 10001) {
                                    // Every branch stops the refresh indicator, so a failed
                                    // refresh does not leave it running.
                                    slidMenu_StoriesActivity.refreshLayout.setRefreshing(false);
                                    com.bumptech.glide.c_2.e(i, str, slidMenu_StoriesActivity.paginator);
                                } else {
                                    slidMenu_StoriesActivity.refreshLayout.setRefreshing(false);
                                    slidMenu_StoriesActivity.resetList();
                                    slidMenu_StoriesActivity.paginator.showContent();
                                }
                            } else {
                                // The 999 and 510 paths both scroll to the top and create the
                                // adapter if it is still missing before the page shows its result.
                                RecyclerView recyclerView = slidMenu_StoriesActivity.recyclerView;
                                if (recyclerView != null) {
                                    recyclerView.scrollToPosition(0);
                                }
                                if (slidMenu_StoriesActivity.storiesAdapter == null) {
                                    slidMenu_StoriesActivity.initAdapter();
                                }
                                slidMenu_StoriesActivity.refreshLayout.setRefreshing(false);
                                slidMenu_StoriesActivity.bindFollowButton(slidMenu_StoriesActivity.paginator, str, "", false);
                            }
                        } else {
                            RecyclerView recyclerView2 = slidMenu_StoriesActivity.recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.scrollToPosition(0);
                            }
                            if (slidMenu_StoriesActivity.storiesAdapter == null) {
                                slidMenu_StoriesActivity.initAdapter();
                            }
                            slidMenu_StoriesActivity.refreshLayout.setRefreshing(false);
                            String emptyText = AppResources.ResourceHolder.getString(R.string.data_empty);
                            slidMenu_StoriesActivity.paginator.showEmpty(emptyText, new StoriesClickListener(slidMenu_StoriesActivity, 0));
                        }
                    }
                    return;
                }
            default:
                {
                    // This branch expects activityRef to hold a Main_FeedFragment; any other type
                    // throws ClassCastException.
                    Main_FeedFragment fragment = (Main_FeedFragment) this.activityRef.get();
                    if (fragment != null) {
                        View view = fragment.storiesTagList;
                        if (view != null) {
                            // 8 is View.GONE, so the hidden list also takes no layout space.
                            view.setVisibility(8);
                        }
                        // The cast and the clear sit in a try, so any failure here, including a
                        // null list view, is printed instead of thrown.
                        try {
                            RecyclerAdapter adapter = (StoryTagAdapter) fragment.storiesTagList.getAdapter();
                            if (adapter != null) {
                                adapter.setList(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onStart() {
        int i = this.mode;
        switch (i) {
            case 0:
                // A collected activity gives null here and the start is ignored.
                SlidMenu_StoriesActivity slidMenu_StoriesActivity = (SlidMenu_StoriesActivity) this.activityRef.get();
                // A next page is loaded only while refreshLayout.isRefreshing() is false and no feedTag is set.
                // Every other mode does nothing on start.
                if (slidMenu_StoriesActivity != null && !slidMenu_StoriesActivity.refreshLayout.isRefreshing() && slidMenu_StoriesActivity.feedTag == null) {
                    slidMenu_StoriesActivity.paginator.showLoading();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
