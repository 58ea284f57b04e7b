/*
 * Removes a search history entry in two steps that both use this class. Type 0 deletes the
 * database rows whose title equals the model's, then posts a type 1 task through
 * AppResources.ResourceHolder. Type 1 removes the model from the adapter's list.
 */
package app.download.ui;

import com.android.model.SearchHistoryModel;

import org.litepal.LitePal;

import app.adapter.RecyclerAdapter;
import app.resources.AppResources;

public final class SearchHistoryTask implements Runnable {
    public final int type;
    public final SearchResultAdapter adapter;
    public final SearchHistoryModel model;

    public SearchHistoryTask(SearchResultAdapter adapter,
                             SearchHistoryModel model,
                             int type) {
        this.type = type;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                SearchResultAdapter adapter = this.adapter;
                SearchHistoryModel model = this.model;
                String query = model.getTitle();
                int count = LitePal.deleteAll(SearchHistoryModel.class, "title=?", query);
                // The list row is removed only when exactly one database row matched; zero or
                // several matches leave the list as it is.
                if (count == 1) {
                    AppResources.ResourceHolder.post(
                            new SearchHistoryTask(adapter, model, 1)
                    );
                }
                break;
            default:
                SearchHistoryModel searchHistoryModel = this.model;
                RecyclerAdapter adapter2 = this.adapter;
                try {
                    // getItemPosition returns -1 when the model is no longer in the list, and then
                    // nothing is removed; exceptions are printed, not rethrown.
                    int index = adapter2.getItemPosition(searchHistoryModel);
                    if (index != -1) {
                        adapter2.removeAt(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
