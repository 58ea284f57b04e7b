// Stand-in for GSYVideoPlayer's GSYVideoPlayer (not served): a player that can tell its
// fullscreen copy.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The fullscreen copy on screen, or null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        View full = getContentView().findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }
}
