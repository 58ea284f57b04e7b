/*
 * Drives the empty state of DownloadActivity (kind 0) or Main_HomeFragment (any other kind) while
 * the recent list loads. onStart switches the screen's state view to loading. onError switches it
 * to empty and fills the empty view's recent RecyclerView with two entries from RecentModel's
 * factory methods; the first entry depends on the Android version. PagedListCallback calls onStart
 * itself before queueing the loader when a download page comes back empty.
 */
package app.listener2;

import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.RecentModel;

import java.lang.ref.WeakReference;

import app.download.ui.RecentItemAdapter;
import app.fragment.callback.HomeClickListener;
import app.fragment.callback.HomeFragmentListener;
import request.CancelableRequest;
import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;

public final class RecentListCallback
        implements
        CancelableRequest {
    /**
     * Picks the screen type that ref is cast to: kind 0 needs a DownloadActivity, and any other
     * kind needs a Main_HomeFragment.
     */
    public final int kind;
    /**
     * Read on every call; a cleared reference turns each callback into a no-op.
     */
    public WeakReference ref;

    public RecentListCallback(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onError(int code, String message) {
        switch (this.kind) {
            case 0: {
                DownloadActivity activity = (DownloadActivity) this.ref.get();
                if (activity != null) {
                    activity.stateManager.showEmpty();
                    // The select button is hidden (8 is View.GONE) while the empty view is shown.
                    app.adapter.RecyclerAdapter.setViewVisibility(8, activity.selectButton);
                    // The RecyclerView is looked up inside the state manager's root view. That
                    // view must contain rv_recent_content, or findViewById returns null and
                    // setLayoutManager throws.
                    RecyclerView recyclerView = activity.stateManager.rootView.findViewById(R.id.rv_recent_content);
                    // A new adapter is built on each error, so a repeated error replaces the list
                    // instead of adding to it.
                    RecentItemAdapter recentItemAdapter = new RecentItemAdapter(activity);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    recyclerView.setAdapter(recentItemAdapter);
                    // On API 29 and above the first entry comes from createRecentEmpty, and below
                    // 29 from createRecentFastSaver; the tips entry is second in both cases.
                    if (Build.VERSION.SDK_INT >= 29) {
                        recentItemAdapter.addData(RecentModel.createRecentEmpty());
                        recentItemAdapter.addData(RecentModel.createRecentTips());
                    } else {
                        recentItemAdapter.addData(RecentModel.createRecentFastSaver());
                        recentItemAdapter.addData(RecentModel.createRecentTips());
                    }
                    // Listeners are attached after the data is added; kinds 7, 9 and 10 select the
                    // actions inside DownloadListener and DownloadActivityClickListener.
                    recentItemAdapter.switchListener = new DownloadListener(activity, 7);
                    recentItemAdapter.viewMoreModelListener = new DownloadActivityClickListener(activity, 9);
                    recentItemAdapter.viewMoreUserListener = new DownloadActivityClickListener(activity, 10);
                    return;
                }
                return;
            }
            default: {
                Main_HomeFragment fragment = (Main_HomeFragment) this.ref.get();
                if (fragment != null) {
                    fragment.emptyViewHelper.showEmpty();
                    RecyclerView recyclerView = fragment.emptyViewHelper.rootView.findViewById(R.id.rv_recent_content);
                    // Unlike the activity branch, the new adapter is kept in
                    // fragment.homeDataSource, so the fragment can reach it after this call; its
                    // context comes from getActivity().
                    fragment.homeDataSource = new RecentItemAdapter(fragment.getActivity());
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    recyclerView.setAdapter(fragment.homeDataSource);
                    if (Build.VERSION.SDK_INT >= 29) {
                        fragment.homeDataSource.addData(RecentModel.createRecentEmpty());
                        fragment.homeDataSource.addData(RecentModel.createRecentTips());
                    } else {
                        fragment.homeDataSource.addData(RecentModel.createRecentFastSaver());
                        fragment.homeDataSource.addData(RecentModel.createRecentTips());
                    }
                    // The fragment uses its own listener classes, with kinds 15, 6 and 7.
                    fragment.homeDataSource.switchListener = new HomeFragmentListener(fragment, 15);
                    fragment.homeDataSource.viewMoreModelListener = new HomeClickListener(fragment, 6);
                    fragment.homeDataSource.viewMoreUserListener = new HomeClickListener(fragment, 7);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0: {
                DownloadActivity activity = (DownloadActivity) this.ref.get();
                if (activity != null) {
                    activity.stateManager.showLoading();
                    return;
                }
                return;
            }
            default: {
                Main_HomeFragment fragment = (Main_HomeFragment) this.ref.get();
                if (fragment != null) {
                    fragment.emptyViewHelper.showLoading();
                    return;
                }
                return;
            }
        }
    }
}
