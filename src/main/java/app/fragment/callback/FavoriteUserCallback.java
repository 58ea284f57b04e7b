/*
 * Serves the favorite-users page in the same roles as the tag callback, editing
 * Favorite_UserFragment's public fields directly. An item click marks a user selected and shows a
 * delete button. invoke gathers the selected users into pendingItems and updates the title count.
 * accept drops a removed user and reloads page 1 when none remain, and retry resets the page and
 * reloads.
 */
package app.fragment.callback;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.model.FavoriteUserModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecyclerAdapter;

import app.dialog.DialogCallback;

import app.base.Callback;

import app.listener.ClickHandler;

import app.refresh.ChangeCallback;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;

public final class FavoriteUserCallback implements Callback, ChangeCallback, DialogCallback, app.util.filter.Callback {
    public final Favorite_UserFragment fragment;

    public FavoriteUserCallback(Favorite_UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void invoke() {
        Favorite_UserFragment fragment = this.fragment;
        RecyclerAdapter recyclerAdapter = fragment.adapter;
        ArrayList array = null;
        if(recyclerAdapter != null) {
            array = new ArrayList<>();
            // getData must return a non-null list here, since size() is called on it with no
            // check.
            List<FavoriteUserModel> list = (List<FavoriteUserModel>) recyclerAdapter.getData();
            if(list.size() > 0) {
                for(FavoriteUserModel m : list)
                    if(m.isSelected())
                        array.add(m);
            }
        }
        // pendingItems is null when there is no adapter, and the count is then 0. For example, 5
        // users with 1 selected give a list of size 1 and a title from formatCount(1).
        fragment.pendingItems = array;
        int cnt = array != null ? array.size() : 0;
        if(fragment.favoriteActivity != null) {
            String label = fragment.formatCount(cnt);
            fragment.refreshHelper.setTitle(label);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int index) {
        Favorite_UserFragment fragment = this.fragment;
        fragment.getClass();
        ((FavoriteUserModel) adapter.getItem(index)).setSelected(true);
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        // The selection bar and a delete button wired to ClickHandler mode 26 appear only when
        // favoriteActivity is set. Pull-to-refresh is turned off either way.
        if (fragment.favoriteActivity != null) {
            fragment.refreshHelper.showSelection();
            fragment.refreshHelper.showButton(R.drawable.icon_vector_delete, R.string.delete, R.drawable.moire_round_bg_red_gray, new ClickHandler(26, fragment));
        }
    }

    @Override
    public void onRetry() {
        Favorite_UserFragment fragment = this.fragment;
        // Clearing pageModel and resetting the list before loadData makes the retry start without
        // the earlier page model.
        fragment.pageModel = null;
        fragment.resetList();
        fragment.loadData();
    }

    @Override
    public void accept(Object value) {
        FavoriteUserModel model = (FavoriteUserModel) value;
        Favorite_UserFragment fragment = this.fragment;
        if (model == null) {
            fragment.getClass();
            return;
        }
        RecyclerAdapter recyclerAdapter = fragment.adapter;
        if (recyclerAdapter != null) {
            int position = recyclerAdapter.getItemPosition(model);
            // Only a listed user (position not -1) is removed. Going from 1 item to 0 resets
            // currentPage to 1 and reloads.
            if (position != -1) {
                fragment.adapter.removeAt(position);
                if (fragment.adapter.getItemCount() == 0) {
                    fragment.currentPage = 1;
                    fragment.loadData();
                }
            }
        }
    }
}
