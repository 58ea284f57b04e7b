package loading;

import android.content.Context;
import android.view.View;

import app.refresh.ChangeCallback;
import videodownloader.instagram.videosaver.R;

/**
 * Collects what a NotifyHolder needs: the view its states cover, their layouts and the listener
 * the error view's retry button calls.
 */
public final class TagLoaderBuilder {
    public final Context context;
    public View contentView;
    public ChangeCallback retryListener;
    public int loadingLayout;
    public int emptyLayout;
    public int errorLayout;
    public int retryViewId;

    TagLoaderBuilder(Context context) {
        this.context = context;
    }

    /** The default state layouts, drawn for a light screen. */
    public void prepare() {
        loadingLayout = R.layout.view_state_loading;
        emptyLayout = R.layout.view_state_empty;
        errorLayout = R.layout.view_state_error;
        retryViewId = R.id.tv_retry;
    }

    /** The state layouts drawn for a dark screen. */
    public void darkStyle() {
        prepare();
        loadingLayout = R.layout.view_state_loading_dark;
        errorLayout = R.layout.view_state_error_dark;
    }

    public void setEmptyLayout(int layoutRes) {
        emptyLayout = layoutRes;
    }

    public NotifyHolder build() {
        return new NotifyHolder(this);
    }
}
