/*
 * Lays out pages with a LinearLayoutManager whose orientation comes from the constructor, but
 * scrolls only horizontally and only while scrollingEnabled is set. On attach it binds the snap
 * helper to the RecyclerView and registers a child attach listener. When scrolling settles it
 * finds the snapped view, updates currentPosition, and tells the ShowActivity behind
 * pageChangeListener: the video of the page left behind is paused and, on a new position, author
 * info is reloaded. previousPosition then takes currentPosition so the next settle compares
 * against it.
 */
package videodownloader.instagram.videosaver.view;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.C_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActivityRunnable;
import app.listener2.ShowActivityListener;

import com.android.model.DownloadObjectModel;

import pager.NodeBeanCreator;

import video.VideoManager;

import videodownloader.instagram.videosaver.ShowActivity;

public class PagerLayoutManager extends LinearLayoutManager {
    public volatile int currentPosition;
    public boolean fullScrollEnabled;
    public ActivityRunnable pageChangeListener;
    public volatile int previousPosition;
    public boolean scrollingEnabled;
    public C_2 snapHelper;
    private final NodeBeanCreator childAttachListener = new NodeBeanCreator(this);
    
    /**
     * No Context is passed; i is the orientation and the layout is not reversed.
     */
    public PagerLayoutManager(int i) {
        super(null, i, false);
    }
    
    @Override
    public final void onAttachedToWindow(RecyclerView recyclerView) {
        // snapHelper must be set before attaching, since it is used here without a null check.
        C_2 helper = this.snapHelper;
        RecyclerView recyclerView2 = helper.a;
        // Re-attaching to the same RecyclerView skips the rebinding; a different one first takes
        // the helper's scroll and fling listeners off the old view.
        if (recyclerView2 != recyclerView) {
            RecyclerView.OnScrollListener scrollListener = helper.b;
            if (recyclerView2 != null) {
                recyclerView2.removeOnScrollListener(scrollListener);
                helper.a.setOnFlingListener(null);
            }
            helper.a = recyclerView;
            // Throws if the new RecyclerView already has a fling listener, because the helper sets
            // itself as that listener below.
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            helper.a.addOnScrollListener(scrollListener);
            helper.a.setOnFlingListener(helper);
            new Scroller(helper.a.getContext(), new DecelerateInterpolator());
            helper.f();
        }
        // Removing before adding keeps a single registration of childAttachListener across
        // repeated attaches.
        recyclerView.removeOnChildAttachStateChangeListener(this.childAttachListener);
        recyclerView.addOnChildAttachStateChangeListener(this.childAttachListener);
    }
    
    @Override
    public final boolean canScrollHorizontally() {
        // Vertical scrolling is always off; scrollHorizontallyBy further decides whether a drag
        // moves anything.
        return this.scrollingEnabled;
    }
    
    @Override
    public final boolean canScrollVertically() {
        return false;
    }
    
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the base layout pass is printed and swallowed instead of propagating
        // to the RecyclerView.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onScrollStateChanged(int i) {
        View view;
        // Only state 0, RecyclerView.SCROLL_STATE_IDLE, is handled; dragging and settling are
        // ignored.
        if (i == 0) {
            C_2 helper = this.snapHelper;
            helper.getClass();
            // With scrolling disabled no snap view is looked up, so nothing below runs.
            if (canScrollHorizontally()) {
                view = helper.findSnapView(this);
            } else {
                view = null;
            }
            if (view != null) {
                int position = getPosition(view);
                boolean positionChanged = false;
                // positionChanged is true only when the snapped adapter position differs from last
                // time, e.g. settling back on page 3 after a drag that started on page 3 leaves it
                // false.
                if (this.currentPosition != position) {
                    this.currentPosition = position;
                    positionChanged = true;
                }
                // Pause the video of the page that was left
                if (this.currentPosition != this.previousPosition) {
                    ActivityRunnable activityRunnable = this.pageChangeListener;
                    if (activityRunnable != null) {
                        // previous is the page that was left; the pause is sent only when its
                        // adapter item is a video and the video manager has a listener.
                        int previous = this.previousPosition;
                        int initialPosition = ShowActivity.INITIAL_POSITION;
                        ShowActivity showActivity = (ShowActivity) activityRunnable.target;
                        showActivity.updateIndexText();
                        DownloadObjectModel downloadObjectModel = (DownloadObjectModel) showActivity.pagerAdapter.getItem(previous);
                        if (downloadObjectModel != null && downloadObjectModel.isVideo()) {
                            // Exceptions from the pause are printed and ignored so the page change
                            // still completes.
                            try {
                                if (VideoManager.instance().listener() != null) {
                                    VideoManager.instance().listener().onVideoPause();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (positionChanged) {
                    ActivityRunnable activityRunnable2 = this.pageChangeListener;
                    if (activityRunnable2 != null) {
                        getChildCount();
                        ShowActivity showActivity2 = (ShowActivity) activityRunnable2.target;
                        // Only a changed position reaches here: the activity's currentPosition is
                        // set, author info reloaded, and a ShowActivityListener task with 1 posted
                        // to the RecyclerView's message queue.
                        showActivity2.currentPosition = position;
                        showActivity2.loadAuthorInfo();
                        showActivity2.recyclerView.post(new ShowActivityListener(showActivity2, 1)::run);
                    }
                }
                // Updated even when no listener is set, so the next idle event compares against
                // the page now shown.
                this.previousPosition = this.currentPosition;
            }
        }
    }
    
    @Override
    public final int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With fullScrollEnabled off the base is asked to scroll by 0, so drags never move the
        // pages, and what it returns is passed on as the consumed distance.
        if (this.fullScrollEnabled) {
            return super.scrollHorizontallyBy(i, recycler, state);
        }
        return super.scrollHorizontallyBy(0, recycler, state);
    }
}
