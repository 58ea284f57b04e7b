/*
 * Dialog base that, from its constructor, inflates the subclass layout into a FrameLayout wrapper,
 * caps the layout's declared size against the screen and then calls initViews. subscribe attaches
 * a callback to an AnalyticsReporter stream for an event code, delivered on the main thread and
 * tracked in disposables and requests until dismiss releases them and closes the dialog.
 * findViewById looks only inside the inflated layout, and onCreate sets window attributes and
 * posts a TaskRunner to the content view.
 */
package app.core;

import analytics.AnalyticsReporter;
import app.overlay.TaskRunner;
import screen.ScreenUtils;
import app.adapter.MultiAdapter;
import app.util.filter.Callback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import observer.DisposableHandle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.model.LoginUserModel;

import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.R;

public abstract class BaseDialog extends Dialog {

    /**
     * Holds every observer from subscribe; dismiss disposes it, and under RxJava's rules anything
     * added afterwards is disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Maps event code to its observer; subscribing the same code again replaces the entry while
     * the older observer stays in disposables.
     */
    public final ConcurrentHashMap requests = new ConcurrentHashMap<>();
    public View contentView;
    public Activity activity;
    /**
     * Capped width of the inflated root; stays 0 when both declared sizes are 0. A declared
     * MATCH_PARENT (-1) or WRAP_CONTENT (-2) is below the cap and is stored as is.
     */
    public int contentWidth;
    /**
     * The kind of a dialog class that holds several layouts, known before getLayoutId() runs.
     */
    public final int layoutType;

    public BaseDialog(Context context) {
        this(context, R.style.DefaultDialogTheme);
    }

    public BaseDialog(final Context context, int resId) {
        this(context, resId, 0);
    }

    /**
     * getLayoutId() and initViews() run inside this constructor, before subclass field
     * initializers; a subclass with several layouts passes its kind here as layoutType.
     */
    public BaseDialog(final Context context, int resId, int layoutType) {
        super(context, resId);
        this.layoutType = layoutType;
        if (context instanceof Activity) {
            activity = (Activity) context;
            setOwnerActivity(activity);
        }

        try {
            FrameLayout contentView = new FrameLayout(context);
            contentView.setBackgroundResource(0);
            contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // inflate with a root attaches the layout to the wrapper and returns the wrapper, so
            // the inflated root gets layout params built from its XML size attributes.
            super.setContentView(LayoutInflater.from(context).inflate(getLayoutId(), contentView));
            this.contentView = contentView.getChildAt(0);

            // limit the content size to 90% of the screen width and 80% of the screen height
            if (this.contentView != null) {
                // On a 1080 x 1920 screen the caps are 972 and 1536.
                int spw = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9F), sph = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8F);
                ViewGroup.LayoutParams lp = this.contentView.getLayoutParams();
                int w = lp.width, h = lp.height;
                if (!(w == 0 && h == 0)) {
                    if (h >= sph) lp.height = sph;
                    // A declared width of 1000 becomes 972 and sets contentWidth to 972; a width
                    // of 600 is kept and sets contentWidth to 600.
                    if (w >= spw) lp.width = spw;
                    else spw = w;
                    this.contentWidth = spw;
                }
            }

            initViews();
            this.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void subscribe(final int what, Callback callback) {
        DisposableHandle observer = new DisposableHandle(callback, new MultiAdapter(16));
        AnalyticsReporter.observe(what, LoginUserModel.class).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
        requests.put(what, observer);
    }

    public abstract void initViews();

    /**id layout*/
    public abstract int getLayoutId();

    public void onShowing() {
    }

    public void onHidden() {
    }

    @Override
    public final void dismiss() {
        // Subscriptions are released before the window closes; an exception from super.dismiss is
        // printed, not thrown.
        if (disposables != null) disposables.dispose();
        if (requests != null) requests.clear();
        try { super.dismiss(); } catch (Exception e) { e.printStackTrace(); }
    }

    public static void setViewVisibility(final int state, final View view) {
        if (view != null) view.setVisibility(state);
    }

    @Override
    public final <T extends View> T findViewById(int id) {
        // Searches only the inflated layout's subtree and returns null when construction left
        // contentView null.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            window.setGravity(17);
            window.setAttributes(params);

            // Needs a non-null contentView, else this throws NullPointerException; the TaskRunner
            // runs later on the main thread, not inside onCreate.
            contentView.post(new TaskRunner(1, this));
        }
    }


}
