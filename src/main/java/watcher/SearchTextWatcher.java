package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;

/**
 * Keeps SearchActivity's query in step with its input, which the search key reads, and shows the
 * clear button only while there is text. While the history page shows, it follows the text as
 * typed: suggestions for a keyword, the saved history for none.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;
    public final int kind;

    public SearchTextWatcher(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        this.activity.query = sequence.toString();
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.activity.clearButton.setVisibility(kotlin.reflect.f.i(sequence) ? 8 : 0);
        Search_HistoryFragment history = this.activity.historyFragment;
        if (this.activity.pager.getCurrentItem() == 0 && history != null) {
            history.keyword = this.activity.query;
            history.loadHistory(this.activity.query);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
