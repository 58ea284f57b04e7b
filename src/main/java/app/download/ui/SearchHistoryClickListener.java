/*
 * Handles clicks on the option button of a search history or suggestion row, and the constructor
 * used fixes the type. Type 0 copies the row's title into the SearchActivity query field with the
 * cursor at its end. Type 1 deletes the entry by running a SearchHistoryTask of type 0 on the
 * shared executor.
 */
package app.download.ui;

import android.view.View;

import com.android.model.SearchHistoryModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.fragment.app.FragmentActivity;
import executor.TaskExecutor;
import videodownloader.instagram.videosaver.SearchActivity;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final SearchResultAdapter adapter;
    public final SearchHistoryModel model;

    /**
     * The view holder is accepted, but this constructor only selects type 1, the delete action.
     */
    public SearchHistoryClickListener(SearchResultAdapter adapter,
                                     BaseViewHolder baseViewHolder,
                                     SearchHistoryModel model) {
        this.type = 1;
        this.adapter = adapter;
        this.model = model;
    }

    public SearchHistoryClickListener(SearchResultAdapter adapter,
                                      SearchHistoryModel model) {
        this.type = 0;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        SearchHistoryModel model = this.model;
        SearchResultAdapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                FragmentActivity parent = adapter.hostActivity;
                // Nothing happens unless the host activity is a SearchActivity and f.i is false
                // for the title.
                if (parent instanceof SearchActivity) {
                    final SearchActivity searchActivity = (SearchActivity) parent;
                    String newQuery = model.getTitle();
                    if (!kotlin.reflect.f.i(newQuery)) {
                        searchActivity.queryInput.setText(newQuery);
                        // The cursor goes after the last character, so typing continues the query.
                        searchActivity.queryInput.setSelection(newQuery.length());
                    }
                }
                break;
            default:
                // 删除这条记录
                int escape = TaskExecutor.poolSize;
                // The database delete runs on the executor; the task then posts a second task to
                // remove the row from the list.
                TaskExecutor.instance.execute(new SearchHistoryTask(adapter, model, 0));
                break;
        }
    }
}
