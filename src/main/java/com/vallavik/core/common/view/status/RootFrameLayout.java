/*
 * Hosts a set of alternative status layouts, each supplied as a ViewStub by a NotifyHolder, and
 * shows at most one of them at a time. setStatusLayoutManager must run first: it attaches the
 * stubs as children, and a ViewStub can only inflate once it has a parent. ensureStatusView
 * inflates a stub on first use and caches the result by status code in statusViews. showStatus
 * then makes the matching cached view visible, fills its text slots and hides every other cached
 * view. Saved state is wrapped in a Bundle so that restoring re-applies the status held in
 * currentStatus.
 */
package com.vallavik.core.common.view.status;

import app.listener.ClickHandler;

import app.helper.ResourceHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallavik.core.common.html.HtmlTextView;

import kotlin.reflect.f;

import app.resources.AppResources;

import loading.NotifyHolder;

import videodownloader.instagram.videosaver.R;

public class RootFrameLayout extends FrameLayout {

    public NotifyHolder statusLayoutManager;
    /**
     * Status code last passed to showStatus; -1 means none has been shown yet.
     */
    public int currentStatus = -1;
    /**
     * Inflated status views keyed by status code (1 to 6); a code gets an entry only after its
     * stub has inflated.
     */
    public final SparseArray<View> statusViews = new SparseArray<>();
    /**
     * True only while the view for status 1 is the one showing.
     */
    public boolean primaryVisible = true;

    public RootFrameLayout(Context context) {
        this(context, null);
    }

    public RootFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            if (currentStatus != -1) {
                showStatus(currentStatus, null, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stubs are added in a fixed order; firstStub is attached only when addFirstStub is set, so
     * otherwise inflating status 1 depends on the stub already having a parent elsewhere.
     */
    public void setStatusLayoutManager(NotifyHolder statusLayoutManager) {
        this.statusLayoutManager = statusLayoutManager;
        if (statusLayoutManager.addFirstStub && statusLayoutManager.firstStub != null) {
            addView(statusLayoutManager.firstStub);
        }

        if (statusLayoutManager.secondStub != null) {
            addView(statusLayoutManager.secondStub);
        }

        if (statusLayoutManager.sixthStub != null) {
            addView(statusLayoutManager.sixthStub);
        }

        if (statusLayoutManager.errorStub != null) {
            addView(statusLayoutManager.errorStub);
        }

        if (statusLayoutManager.thirdStub != null) {
            addView(statusLayoutManager.thirdStub);
        }

        if (statusLayoutManager.fourthStub != null) {
            addView(statusLayoutManager.fourthStub);
        }
    }
    /**
     * Uses status 5, whose stub is errorStub; the message goes to the description text and the
     * action text to the first HTML view.
     */
    public final void showErrorState(String message, String actionText, View.OnClickListener listener) {
        try {
            if (ensureStatusView(5)) {
                showStatus(5, message, actionText, null, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the view is already cached or the code is not one of 1 to 6, and false
     * only when the matching stub is null; statusLayoutManager must already be set.
     */
    public final boolean ensureStatusView(int status) {
        if (statusViews.get(status) == null) {
            switch (status) {
                case 1:
                    return inflateStatusView(status, statusLayoutManager.firstStub, View.NO_ID);
                case 2:
                    return inflateStatusView(status, statusLayoutManager.secondStub, View.NO_ID);
                case 5:
                    // Passing 0 rather than NO_ID enables retry wiring for codes 3 to 6, while
                    // codes 1 and 2 skip it.
                    return inflateStatusView(status, statusLayoutManager.errorStub, 0);
                case 3:
                    return inflateStatusView(status, statusLayoutManager.thirdStub, 0);
                case 4:
                    return inflateStatusView(status, statusLayoutManager.fourthStub, 0);
                case 6:
                    return inflateStatusView(status, statusLayoutManager.sixthStub, 0);
            }
        }
        return true;
    }

    /**
     * Inflation consumes the stub, so each status inflates at most once; later calls find it in
     * statusViews.
     */
    public final boolean inflateStatusView(int status, ViewStub stub, int retryViewId) {
        if (stub != null) {
            View view = stub.inflate();

            // Set up the retry button if needed
            if (retryViewId != NO_ID) {
                // A non-zero retryViewId on the layout manager takes precedence over the id passed
                // in.
                int finalRetryViewId = statusLayoutManager.retryViewId != 0
                        ? statusLayoutManager.retryViewId
                        : retryViewId;
                View retryView = view.findViewById(finalRetryViewId);

                // The retry click handler is attached only when both the view and a retry listener
                // exist.
                if (retryView != null && statusLayoutManager.retryListener != null) {
                    retryView.setOnClickListener(new ClickHandler(12,this));
                }
            }

            statusViews.put(status, view);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only views already inflated are affected: if status has no cached view, every cached view is
     * hidden and none is shown.
     */
    public final void showStatus(int status, String message1, String message2, String message3, OnClickListener onToast) {
        currentStatus = status;
        ResourceHelper resourceHelper = AppResources.ResourceHolder;
        // Elevation is reapplied on every call, at 4 dp converted to pixels.
        setElevation(ResourceHelper.dpToPx(4.0));
        for (int i = 0; i < statusViews.size(); i++) {
            int key = statusViews.keyAt(i);
            View view = statusViews.valueAt(i);
            if (key == status) {
                view.setVisibility(View.VISIBLE);

                // Each text slot has its own try block, so a failure in one still lets the others
                // and the visibility update run.
                try {
                    if (!f.i(message1)) {
                        TextView descView = view.findViewById(R.id.error_desc);
                        if (descView != null) {
                            descView.setText(message1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if(!f.i(message2)) {
                        HtmlTextView htmlTextView = view.findViewById(R.id.tv_html);
                        if (htmlTextView != null) {
                            // Nothing here hides these HTML views again, so once made visible they
                            // stay visible on later calls that pass no text for them.
                            htmlTextView.setVisibility(View.VISIBLE);
                            htmlTextView.setHtml(message2);
                            htmlTextView.setOnClickListener(onToast);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if(!f.i(message3)) {
                        HtmlTextView htmlTextView = view.findViewById(R.id.tv_html2);
                        if (htmlTextView != null) {
                            htmlTextView.setVisibility(View.VISIBLE);
                            htmlTextView.setHtml(message3);
                            htmlTextView.setOnClickListener(onToast);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (key == 1) {
                    primaryVisible = true;
                } else {
                    primaryVisible = false;
                }

            } else {
                // Views are only switched to GONE when not already so.
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    // Save instance state
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        // The superclass state travels under "ORIGIN" and the marker "IS_RESTORE" flags a bundle
        // built here; the status code itself is not written.
        bundle.putParcelable("ORIGIN", superState);
        bundle.putBoolean("IS_RESTORE", true);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        try {
            // A state that is not a Bundle throws here, and the catch below then skips restoring
            // the superclass state.
            Bundle bundle = (Bundle) state;
            boolean isRestore = bundle.getBoolean("IS_RESTORE", false);
            if (isRestore) {
                try {
                    if (currentStatus != -1) {
                        // Re-shows the status still held in the field, without any messages.
                        showStatus(currentStatus, null, null, null, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onRestoreInstanceState(bundle.getParcelable("ORIGIN"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
