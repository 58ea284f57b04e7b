package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.ShowActivityListener;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.view.PagerLayoutManager;

/**
 * Child attach listener of PagerLayoutManager: once the first page is laid out, the ShowActivity
 * held by the page change listener loads that page's author and starts its video.
 */
public final class NodeBeanCreator implements RecyclerView.OnChildAttachStateChangeListener {
    public final PagerLayoutManager layoutManager;

    public NodeBeanCreator(PagerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        PagerLayoutManager manager = this.layoutManager;
        if (manager.pageChangeListener != null && manager.getChildCount() == 1) {
            manager.currentPosition = manager.previousPosition = manager.getPosition(view);
            ShowActivity showActivity = (ShowActivity) manager.pageChangeListener.target;
            // Posted, since the adapter's views are looked up and changed outside the layout pass.
            showActivity.recyclerView.post(() -> {
                showActivity.loadAuthorInfo();
                new ShowActivityListener(showActivity, 1).run();
            });
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
