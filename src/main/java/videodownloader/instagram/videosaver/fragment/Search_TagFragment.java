package videodownloader.instagram.videosaver.fragment;

import C4.ItemDecorator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import app.ui.callbacks.MultiCallback;

import q6.TagLoaderBuilder;
import q6.NotifyHolder;

import app.download.ui.FavoriteItemAdapter;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.MyBaseFragment;

/**
 * Pull-to-refresh list of tag rows, item type 0.
 */
public class Search_TagFragment extends MyBaseFragment {
    public RecyclerView recyclerView;
    public FavoriteItemAdapter tagAdapter;
    public RelativeLayout contentLayout;
    public MySwipeRefreshLayout refreshLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // This uses recyclerView, so initView must have assigned it first.
        tagAdapter = new FavoriteItemAdapter(R.layout.item_search_tag, 0, null);
        // -1 means no row is waiting for an activity result.
        tagAdapter.currentIndex = -1;
        tagAdapter.activity = h();
        tagAdapter.setDecorator(new ItemDecorator(9));
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(tagAdapter);
    }

    @Override
    public final void lazyLoad() {
        // The refresh listener is attached in lazyLoad, not initView.
        refreshLayout.setOnRefreshListener(new MultiCallback(23, this));
    }

    @Override
    public final void initView() {
        contentLayout = (RelativeLayout) findView(R.id.rl_content);
        recyclerView = (RecyclerView) findView(R.id.rv_content);
        refreshLayout = (MySwipeRefreshLayout) findView(R.id.wrl_content);
        TagLoaderBuilder builder = NotifyHolder.create(h());
        builder.applyDefaults();
        builder.contentView = contentLayout;
        builder.build();
    }

    @Override
    public final boolean isRefreshable() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 60 redraws a row here; the user list answers code 50.
        if (requestCode == 60) {
            int index;
            if (tagAdapter != null && (index = tagAdapter.currentIndex) != -1) {
                tagAdapter.notifyItemChanged(index);
            }
        }
    }
}
