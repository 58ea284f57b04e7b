// Stand-in for GSYVideoPlayer's Exo2PlayerManager (not served): plays a video with media3's
// ExoPlayer and reports its progress to the shared video manager.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import video.VideoManager;

public class Exo2PlayerManager implements IPlayerManager {
    private ExoPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, VideoManager manager) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            private boolean prepared;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    if (prepared) {
                        manager.onBuffering(false);
                    } else {
                        prepared = true;
                        manager.onPrepared();
                    }
                } else if (state == Player.STATE_BUFFERING && prepared) {
                    manager.onBuffering(true);
                } else if (state == Player.STATE_ENDED) {
                    manager.onAutoCompletion();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                manager.onError();
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                manager.onVideoSizeChanged(videoSize.width, videoSize.height);
            }
        });
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    @Override
    public void setNeedMute(boolean needMute) {
        if (player != null) player.setVolume(needMute ? 0f : 1f);
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void start() {
        if (player != null) player.play();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void seekTo(long position) {
        if (player != null) player.seekTo(position);
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null || player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
