/*
 * Handles the story tray response for a StoryTagRequest. onSuccess drops null entries and entries
 * without a user, then reports code 510 if none remain. Otherwise it hands the model to a stories
 * activity or a feed fragment, depending on the target's mode. onError maps failures to numeric
 * codes once the shared handler has passed on them.
 */
package app.stories;

import cache.CacheRequest;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialStateHolder;
import app.download.ui.StoryTagAdapter;
import app.downloader.util.ViewUtils;

import com.android.model.instagram.v2.V2_FeedStoryTagItemModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import callback.ActivityCallback;

import comparators.SizeComparator;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;
import videodownloader.instagram.videosaver.fragment.Main_FeedFragment;

public final class StoryTrayCallback extends ActivityCallback {

    public final StoryTagRequest holder;
    public final String tag;

    public StoryTrayCallback(StoryTagRequest holder, String tag){
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final Activity getActivity() {
        return holder.host;
    }

    @Override
    public final CacheRequest buildRequest() {
        // The cache key embeds the tag, so each tag gets its own entry; for example, tag "home"
        // gives SAVE_FIRST_V2_STORIES_home.
        return new CacheRequest("", "SAVE_FIRST_V2_STORIES_"+tag,
                100L, V2_FeedStoryTagModel.class);
    }

    @Override
    public final void onError(Throwable throwable) {
        // When the shared handler reports the error as handled, no further code is sent to the
        // target.
        if(ActivityCallback.handleCommonError(holder.target, throwable)){
            return;
        }

        // Timeouts map to 415, failures that e_2.n accepts map to 10001 with the network message,
        // and anything else maps to 333 with the exception's own message, which may be null.
        if(throwable instanceof SocketTimeoutException){
            holder.target.onError(415,
                    d_2.d());
        }
        else if (e_2.n(throwable)) {
            holder.target.onError(10001,
                    ViewUtils.getNetworkErrorMessage());

        }else {
            holder.target.onError(333,
                    throwable.getMessage());
        }
    }

    @Override
    public final void onSuccess(Object data, boolean forced) {
        V2_FeedStoryTagModel response = (V2_FeedStoryTagModel) data;

        List<V2_FeedStoryTagItemModel> items = response.getTray();
        // The filtered list is written back into the model, so later readers of the model see only
        // entries that have a user.
        ArrayList<V2_FeedStoryTagItemModel> tmp = new ArrayList<>();
        for (V2_FeedStoryTagItemModel item : items) {
            if(item != null && item.getUser() != null){
                tmp.add(item);
            }
        }
        response.setTray(tmp);

        // An empty or fully filtered tray is reported as an error rather than shown as an empty
        // list.
        if (tmp.size() <= 0) {
            holder.target.onError(510,
                    d_2.a());
            return;
        }

        switch (holder.target.mode) {
            case 0:

                // The target holds its view through activityRef; if get() returns null, the
                // response is discarded.
                SlidMenu_StoriesActivity activity =
                        (SlidMenu_StoriesActivity) holder.target.activityRef.get();
                if (activity == null) return;

                activity.feedTag = response;
                activity.recyclerView.setVisibility(View.VISIBLE);

                activity.paginator.showContent();
                activity.fabFilter.show();

                activity.applyFilter();

                // The refreshing indicator stays on only for a forced result.
                if (!forced) activity.refreshLayout.setRefreshing(false);
                else activity.refreshLayout.setRefreshing(true);

                if (activity.storiesAdapter != null) {
                    List adapterItems = activity.storiesAdapter.getData();

                    // Ads are requested only when the adapter already holds at least one item.
                    if (adapterItems != null && adapterItems.size() > 0) {
                        InterstitialStateHolder.interstitialState.loadInterstitial();
                        activity.loadNativeAd();
                    }
                }

                break;

            default:
                Main_FeedFragment frag = (Main_FeedFragment) holder.target.activityRef.get();
                if (frag == null) return;

                frag.storiesTagList.setVisibility(View.VISIBLE);


                // The adapter and horizontal layout are created on the first response and reused
                // on later ones.
                if (frag.feedAdapterHolder == null) {
                    frag.feedAdapterHolder = new StoryTagAdapter(frag.getActivity());
                    frag.storiesTagList.setLayoutManager(
                            new LinearLayoutManager(frag.getContext(), RecyclerView.HORIZONTAL, false));
                    frag.storiesTagList.setAdapter(frag.feedAdapterHolder);
                }
                // Sorting a copy leaves the model's tray in its filtered order.
                List<V2_FeedStoryTagItemModel> newTmp = new ArrayList<>(response.getTray());

                Collections.sort(newTmp, new SizeComparator(17));

                frag.feedAdapterHolder.setList(newTmp);
                break;
        }
    }
}
