/*
 * Dispatches clicks on the feed screen's controls by the kind number given at construction, so one
 * class serves several buttons of Main_FeedFragment. Kind 0 shows an interstitial with a
 * FeedListener of kind 7 as its callback. Kinds 1 and 2 pass the fragment's main activity and a
 * fixed site URL to c_2.r, with true and false respectively. Kind 3 opens SearchActivity, kind 4
 * asks the main activity for its search dialog, and any other kind scrolls the feed to the top.
 */
package app.fragment.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.fragment.Main_FeedFragment;

import app.ads.InterstitialStateHolder;
import app.util.CommonHelper;

public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Main_FeedFragment fragment;
    
    public FeedClickListener(Main_FeedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        Main_FeedFragment fragment;
        switch (this.kind) {
            case 0:
                fragment = this.fragment;
                fragment.getClass();
                InterstitialStateHolder.interstitialState.showInterstitial(fragment.getActivity(), new FeedListener(fragment, 7));
                break;
            case 1:
                fragment = this.fragment;
                c_2.r(fragment.mainActivity, "https://www.instagram.com/", true);
                break;
            case 2:
                fragment = this.fragment;
                c_2.r(fragment.mainActivity, "https://www.instagram.com/", false);
                break;
            case 3:
                fragment = this.fragment;
                CommonHelper.startActivityOfClass(fragment.getContext(), SearchActivity.class);
                break;
            case 4:
                fragment = this.fragment;
                MainActivity activity = fragment.mainActivity;
                // The search dialog opens only when the fragment holds a non-null main activity
                // reference; otherwise the click does nothing.
                if (activity != null) {
                    activity.showSearchDialog();
                }
                break;
            default:
                fragment = this.fragment;
                // Each view is null-checked on its own, so scrolling to position 0 and expanding
                // the app bar happen independently. Together they bring the first row and the
                // header back into view.
                RecyclerView recyclerView = fragment.feedList;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                AppBarLayout appBarLayout = fragment.appBarLayout;
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true);
                }
                break;
        }
    }
}
