package androidx.recyclerview.widget;

import android.view.View;

import androidx.webkit.internal.ReflectiveHolder;

import app.download.ui.ShowAdapter;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;

/**
 * Scroll listener of ShowActivity's horizontal pager: once the current page has been dragged more
 * than half the screen width out of view, its video is paused, so a page that is leaving does not
 * play on. The screen size comes as the int pair of a ReflectiveHolder.
 */
public final class k_2 extends RecyclerView.OnScrollListener {
    public final ShowActivity activity;
    public final ShowAdapter adapter;
    public final ReflectiveHolder screenSize;

    public k_2(ShowActivity activity, ShowAdapter adapter, ReflectiveHolder screenSize) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenSize = screenSize;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View player = this.adapter.getViewByPosition(this.activity.currentPosition, R.id.videoView);
        if (!(player instanceof YypVideoPlayer)) {
            return;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        if (Math.abs(location[0]) > ((int[]) this.screenSize.value)[0] / 2) {
            ((YypVideoPlayer) player).onVideoPause();
        }
    }
}
