package app.common;

import com.android.model.SearchHistoryModel;

/**
 * Records a search in the search history, off the UI thread. Kind 2 is a query typed into the
 * search box, kind 3 a saved query tapped again; both save the title with the current time, so an
 * earlier entry with the same title is moved to the top instead of added twice. The search itself
 * is run by the search fragment.
 */
public final class SearchTask implements Runnable {
    public final int kind;
    public final String query;

    public SearchTask(String query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final void run() {
        SearchHistoryModel model = new SearchHistoryModel();
        model.setTitle(query);
        try {
            model.saveOrUpdate("title=?", query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
