// Stand-in for GSYVideoPlayer's GSYVideoManager (not served), under the name the app's code
// imports: the one media player that all player views share. The view that last started playback
// is its listener; a view that starts playback takes the player over from the one before.
package video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class VideoManager {
    private static final VideoManager INSTANCE = new VideoManager();
    public boolean needMute;
    public IPlayerManager playerManager;
    private GSYVideoView listener;

    public static VideoManager instance() {
        return INSTANCE;
    }

    /** The view that plays on the shared player, or null. */
    public GSYVideoView listener() {
        return listener;
    }

    /** Hands the player to view; the view that had it is reset unless it passes it on itself. */
    public void setListener(GSYVideoView view, boolean resetPrevious) {
        GSYVideoView previous = listener;
        listener = view;
        if (resetPrevious && previous != null && previous != view) {
            previous.onCompletion();
        }
    }

    public void prepare(Context context, String url) {
        releaseMediaPlayer();
        playerManager = PlayerFactory.getPlayManager();
        playerManager.initVideoPlayer(context.getApplicationContext(), url, this);
        playerManager.setNeedMute(needMute);
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    public int getBufferedPercentage() {
        return playerManager == null ? 0 : playerManager.getBufferedPercentage();
    }

    public void onPrepared() {
        if (listener != null) listener.onPrepared();
    }

    public void onBuffering(boolean buffering) {
        if (listener != null) listener.onBuffering(buffering);
    }

    public void onAutoCompletion() {
        if (listener != null) listener.onAutoCompletion();
    }

    public void onError() {
        if (listener != null) listener.onError();
    }

    public void onVideoSizeChanged(int width, int height) {
        if (listener != null) listener.onVideoSizeChanged(width, height);
    }

    /** Leaves the fullscreen player shown in context's activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        View full = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }
}
