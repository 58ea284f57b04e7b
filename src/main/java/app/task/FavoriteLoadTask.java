package app.task;

import android.app.Activity;

import app.listener2.ArgsHolder;
import app.resources.AppResources;
import app.search.SuggestRequestBuilder;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteTagPageModel;
import com.android.model.FavoriteUserModel;
import com.android.model.FavoriteUserPageModel;
import com.android.model.FilterContentModel;
import com.bumptech.glide.d_2;

import java.util.List;

import org.litepal.LitePal;

/**
 * Loads one page of 40 favorites in the filter's order and hands it to the loader's ArgsHolder on
 * the main thread. Kind 0 reads tags, any other kind users.
 */
public final class FavoriteLoadTask implements Runnable {
    public final int kind;
    public final SuggestRequestBuilder loader;
    public final int page;
    public final FilterContentModel filter;

    public FavoriteLoadTask(SuggestRequestBuilder loader, int page, FilterContentModel filter, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.page = page;
        this.filter = filter;
    }

    @Override
    public final void run() {
        Class cls = kind == 0 ? FavoriteTagModel.class : FavoriteUserModel.class;
        int total = LitePal.count(cls);
        // Rounds up: 85 rows give 3 pages. Pages are 1-based.
        int pageCount = (total + 39) / 40;
        List items = LitePal.where("1=1").limit(40).offset((page - 1) * 40).order(filter.getSortType()).find(cls);
        AppResources.ResourceHolder.post(() -> deliver(items, pageCount));
    }

    private void deliver(List items, int pageCount) {
        Activity activity = loader.activity;
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        ArgsHolder listener = (ArgsHolder) loader.listener;
        // An empty first page is an empty list (510); an empty later page means no more (520).
        if (items == null || items.isEmpty()) {
            listener.onError(page > 1 ? 520 : 510, page > 1 ? d_2.c() : d_2.a());
            return;
        }
        // next is set only while more pages remain.
        String next = pageCount > page ? String.valueOf(page + 1) : null;
        if (kind == 0) {
            FavoriteTagPageModel result = new FavoriteTagPageModel();
            result.setNext(next);
            result.setResults(items);
            listener.onSuccess(result);
        } else {
            FavoriteUserPageModel result = new FavoriteUserPageModel();
            result.setNext(next);
            result.setResults(items);
            listener.onSuccess(result);
        }
    }
}
