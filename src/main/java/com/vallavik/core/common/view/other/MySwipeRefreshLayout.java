/*
 * SwipeRefreshLayout with app colors that schedules refreshTimeoutTask 10 seconds after each start
 * of refreshing and cancels it when refreshing stops.
 */
package com.vallavik.core.common.view.other;

import app.helper.ResourceHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.AppResources;

import app.listener2.WeakTaskRunnable;

import videodownloader.instagram.videosaver.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public final WeakTaskRunnable refreshTimeoutTask = new WeakTaskRunnable(this);

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ResourceHelper helper = AppResources.ResourceHolder;
        setProgressBackgroundColorSchemeColor(
            helper.getColor(R.color.color_swiperefresh_bg)
        );
        setColorSchemeColors(
            helper.getColor(R.color.color_app_primary_invariant)
        );
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);

        if (refreshing) {
            // Each true call posts another run, each 10 seconds after its own call.
            postDelayed(refreshTimeoutTask, 10000L);
        } else {
            // Removes every pending post of this task, so no timeout runs after refreshing stops.
            removeCallbacks(refreshTimeoutTask);
        }
    }
}
