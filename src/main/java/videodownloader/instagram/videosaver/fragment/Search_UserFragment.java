/*
 * Lists user rows through a FavoriteItemAdapter in a swipe-refresh layout. initView finds the
 * views and builds a loading holder around the content area. initData relies on the recyclerView
 * found there, so initView must come first. lazyLoad attaches the refresh handler, and
 * onActivityResult redraws the row whose position the adapter stores in index.
 */
package videodownloader.instagram.videosaver.fragment;

import decoration.ItemDecorator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import app.ui.callbacks.MultiCallback;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.FavoriteItemAdapter;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.MyBaseFragment;

public class Search_UserFragment extends MyBaseFragment {
    public RecyclerView recyclerView;
    public FavoriteItemAdapter userAdapter;
    public RelativeLayout contentLayout;
    public MySwipeRefreshLayout refreshLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Rows use the user layout, with mode 1 where the tag fragment passes 0.
        userAdapter = new FavoriteItemAdapter(R.layout.item_search_user, 1, null);
        // -1 marks that no row is waiting to be redrawn.
        userAdapter.index = -1;
        userAdapter.activity = getActivity();
        userAdapter.setAdapterAnimation(new ItemDecorator(9));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(userAdapter);
    }

    @Override
    public final void lazyLoad() {
        // The refresh handler is attached only when lazyLoad runs, not during view setup.
        refreshLayout.setOnRefreshListener(new MultiCallback(24, this));
    }

    @Override
    public final void initView() {
        contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        refreshLayout = (MySwipeRefreshLayout) findChildView(R.id.wrl_content);
        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = contentLayout;
        builder.build();
    }

    @Override
    public final boolean isFavoriteTagFragment() {
        // Always true; base-class code can use it to recognise this as a favorites fragment.
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 50 triggers a redraw, and only for the single row at the stored index.
        if (requestCode == 50) {
            int index;
            if (userAdapter != null && (index = userAdapter.index) != -1) {
                userAdapter.notifyItemChanged(index);
            }
        }
    }
}
