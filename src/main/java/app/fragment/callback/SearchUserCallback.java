/*
 * Reloads top-search results on the search fragment. Retry calls loadTopSearch directly. accept,
 * which casts its value to LoginUserModel, sets isResumed and reloads. Modes 0 and 1 reload every
 * time; any other mode reloads only when the model is non-null and selected.
 */
package app.fragment.callback;

import com.android.model.LoginUserModel;

import videodownloader.instagram.videosaver.fragment.Search_SearchFragment;

import app.util.filter.Callback;

import app.refresh.ChangeCallback;

public final class SearchUserCallback implements Callback, ChangeCallback {
    public final int mode;
    public final Search_SearchFragment fragment;

    public SearchUserCallback(Search_SearchFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadTopSearch();
    }

    @Override
    public void accept(Object value) {
        LoginUserModel model = (LoginUserModel) value;
        switch (mode) {
            case 0:
                Search_SearchFragment fragment = this.fragment;
                // accept sets isResumed to true before each reload it starts, while onRetry
                // reloads without touching the flag.
                fragment.isResumed = true;
                fragment.loadTopSearch();
                return;
            case 1:
                Search_SearchFragment fragment2 = this.fragment;
                fragment2.isResumed = true;
                fragment2.loadTopSearch();
                return;
            default:
                Search_SearchFragment fragment3 = this.fragment;
                fragment3.getClass();
                if (model != null && model.isSelected()) {
                    fragment3.isResumed = true;
                    fragment3.loadTopSearch();
                    return;
                }
                return;
        }
    }
}
