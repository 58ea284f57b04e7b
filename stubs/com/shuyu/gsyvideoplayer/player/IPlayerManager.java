// Stand-in for GSYVideoPlayer's IPlayerManager (not served): the media player behind the shared
// video manager.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import video.VideoManager;

public interface IPlayerManager {
    /** Starts preparing url; progress is reported to manager on the main thread. */
    void initVideoPlayer(Context context, String url, VideoManager manager);

    void setNeedMute(boolean needMute);

    void setSurface(Surface surface);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    void release();
}
