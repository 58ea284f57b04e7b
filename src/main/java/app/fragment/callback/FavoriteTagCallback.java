/*
 * One object serves the favorite-tag page as its retry, removal, item-click and selection-change
 * callback, working directly on Favorite_TagFragment's public fields. An item click marks that tag
 * selected, turns off pull-to-refresh and shows a delete button. invoke then gathers the selected
 * tags into pendingItems and shows their count as the title. accept removes a deleted tag from the
 * adapter and reloads page 1 once the list is empty.
 */
package app.fragment.callback;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.model.FavoriteTagModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecyclerAdapter;

import app.dialog.DialogCallback;

import app.base.Callback;

import app.listener.ClickHandler;

import app.refresh.ChangeCallback;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;

public final class FavoriteTagCallback implements Callback, DialogCallback, ChangeCallback, app.util.filter.Callback {
    public final Favorite_TagFragment fragment;

    public FavoriteTagCallback(Favorite_TagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        Favorite_TagFragment fragment = this.fragment;
        // pageModel is cleared and the list reset before loadData, so the retry starts without the
        // earlier page model.
        fragment.pageModel = null;
        fragment.resetList();
        fragment.loadData();
    }

    @Override
    public void accept(Object value) {
        FavoriteTagModel model = (FavoriteTagModel) value;
        Favorite_TagFragment fragment = this.fragment;
        if (model == null) {
            fragment.getClass();
            return;
        }
        RecyclerAdapter recyclerAdapter = fragment.adapter;
        if (recyclerAdapter != null) {
            // getItemPosition gives -1 when the model is not in the adapter; in that case nothing
            // is removed or reloaded.
            int position = recyclerAdapter.getItemPosition(model);
            if (position != -1) {
                fragment.adapter.removeAt(position);
                // Removing the only remaining tag takes the count from 1 to 0, so currentPage goes
                // back to 1 and the data is loaded again.
                if (fragment.adapter.getItemCount() == 0) {
                    fragment.currentPage = 1;
                    fragment.loadData();
                }
            }
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        Favorite_TagFragment fragment = this.fragment;
        fragment.getClass();
        ((FavoriteTagModel) adapter.getItem(position)).setSelected(true);
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is turned off even when favoriteActivity is absent and no selection
            // bar appears.
            swipeRefreshLayout.setEnabled(false);
        }
        if (fragment.favoriteActivity != null) {
            fragment.refreshHelper.showSelection();
            // The button uses the delete icon and label, and sends its clicks to a ClickHandler
            // with mode 25 for this fragment.
            fragment.refreshHelper.showButton(R.drawable.icon_vector_delete, R.string.delete, R.drawable.moire_round_bg_red_gray, new ClickHandler(25, fragment));
        }
    }

    @Override
    public void invoke() {
        Favorite_TagFragment fragment = this.fragment;
        RecyclerAdapter recyclerAdapter = fragment.adapter;
        // array stays null without an adapter, so pendingItems becomes null and the count is 0.
        // With an adapter it is a new list even when nothing is selected. For example, 3 tags with
        // 2 selected give a pendingItems of size 2 and formatCount(2).
        ArrayList array = null;
        if(recyclerAdapter != null) {
            array = new ArrayList<>();
            List<FavoriteTagModel> selectedItem = (List<FavoriteTagModel>) recyclerAdapter.getData();
            if(selectedItem != null && selectedItem.size() > 0) {
                for(FavoriteTagModel model : selectedItem)
                    if(model.isSelected())
                        array.add(model);
            }
        }
        fragment.pendingItems = array;
        int cnt = array != null ? array.size() : 0;
        if(fragment.favoriteActivity != null) {
            String label = fragment.formatCount(cnt);
            fragment.refreshHelper.setTitle(label);
        }
    }
}
