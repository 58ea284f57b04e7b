package loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.vallavik.core.common.view.status.RootFrameLayout;

import app.refresh.ChangeCallback;

/**
 * Shows one state over a content view: loading, empty, an error with an action, or the content
 * itself. The state views are inflated from their layouts on first use.
 */
public final class NotifyHolder {
    /** Holds the state views and shows at most one of them. */
    public final RootFrameLayout rootView;
    public boolean addFirstStub;
    public ViewStub firstStub;
    /** Loading. */
    public ViewStub secondStub;
    /** Empty. */
    public ViewStub thirdStub;
    public ViewStub fourthStub;
    /** Error. */
    public ViewStub errorStub;
    public ViewStub sixthStub;
    public int retryViewId;
    public ChangeCallback retryListener;

    NotifyHolder(TagLoaderBuilder builder) {
        Context context = builder.context;
        retryListener = builder.retryListener;
        retryViewId = builder.retryViewId;
        secondStub = stub(context, builder.loadingLayout);
        thirdStub = stub(context, builder.emptyLayout);
        errorStub = stub(context, builder.errorLayout);
        rootView = new RootFrameLayout(context);
        rootView.setStatusLayoutManager(this);
        // A list or a plain view cannot hold the state views, so they go beside it instead.
        View content = builder.contentView;
        ViewGroup parent = content instanceof ViewGroup && !(content instanceof RecyclerView)
                ? (ViewGroup) content : (ViewGroup) content.getParent();
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static ViewStub stub(Context context, int layoutRes) {
        if (layoutRes == 0) {
            return null;
        }
        ViewStub stub = new ViewStub(context, layoutRes);
        stub.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stub;
    }

    public static TagLoaderBuilder builder(Context context) {
        return new TagLoaderBuilder(context);
    }

    private void show(int status, String message, String actionText, View.OnClickListener listener) {
        // Status 1 is the content itself, which has no state view: showing it hides the others.
        if (status == 1 || rootView.ensureStatusView(status)) {
            rootView.showStatus(status, message, actionText, null, listener);
        }
    }

    /** Hides every state view, so the content shows. */
    public void showContent() {
        show(1, null, null, null);
    }

    public void showLoading() {
        show(2, null, null, null);
    }

    public void showEmpty() {
        show(3, null, null, null);
    }

    /** The message is shown as html, and a click on it goes to listener. */
    public void showEmpty(String message, View.OnClickListener listener) {
        show(3, null, message, listener);
    }

    /** Shows message with actionText as a clickable html line under it. */
    public void showError(String actionText, String message, View.OnClickListener listener) {
        show(5, message, actionText, listener);
    }

    /** Adds a second clickable html line, label, to the error view showing message. */
    public void addItem(String label, String message, View.OnClickListener listener) {
        if (rootView.ensureStatusView(5)) {
            rootView.showStatus(5, message, null, label, listener);
        }
    }

    public boolean isLoading() {
        return rootView.currentStatus == 2;
    }
}
