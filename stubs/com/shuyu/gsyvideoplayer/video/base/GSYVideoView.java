// Stand-in for GSYVideoPlayer's GSYVideoView (not served): a view that plays one url on the shared
// VideoManager, rendering into a TextureView, and keeps the playback state.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.Map;

import video.VideoManager;

/**
 * Plays one url through the shared VideoManager, which calls back into this view as its listener,
 * and keeps the state that the subclass's controls display.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mTitle;
    protected long mSeekOnStart = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mReleaseWhenLossAudio;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected AudioFocusManager mAudioFocusManager;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ViewGroup mTextureViewContainer;
    protected int mVideoWidth;
    protected int mVideoHeight;
    /** Tag and list position of the item this view plays, so a list can tell its players apart. */
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    private TextureView textureView;
    private Surface surface;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the controls for the state. */
    protected abstract void setStateAndUi(int state);

    /**
     * cacheWithPlay, cachePath and mapHeadData are ignored here, while the library uses them to
     * cache the video as it plays and to send the headers with the request.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) return;
        VideoManager manager = getGSYVideoManager();
        manager.setListener(this, true);
        mAudioFocusManager.request();
        manager.prepare(getContext(), mUrl);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    private boolean playsOnManager() {
        return getGSYVideoManager().listener() == this && getGSYVideoManager().playerManager != null;
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || !playsOnManager()) return;
        getGSYVideoManager().playerManager.start();
        if (mSeekOnStart > 0) {
            getGSYVideoManager().playerManager.seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    public void onBuffering(boolean buffering) {
        if (buffering && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (!buffering && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mAudioFocusManager.abandon();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    public void onError() {
        setStateAndUi(CURRENT_STATE_ERROR);
        getGSYVideoManager().releaseMediaPlayer();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        if (textureView != null) textureView.requestLayout();
    }

    /** Playback on this view has ended: another view took the player, or it was released. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        removeTextureView();
        mAudioFocusManager.abandon();
    }

    public void onVideoPause() {
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) && playsOnManager()) {
            getGSYVideoManager().playerManager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * The seek flag is ignored here; in the library, true seeks back to the position saved at the
     * pause before playback restarts.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && playsOnManager()) {
            getGSYVideoManager().playerManager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(null, false);
            getGSYVideoManager().releaseMediaPlayer();
        }
        onCompletion();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public long getCurrentPositionWhenPlaying() {
        boolean started = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        return started && playsOnManager() ? getGSYVideoManager().playerManager.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return playsOnManager() ? getGSYVideoManager().playerManager.getDuration() : 0;
    }

    protected void seekTo(long position) {
        if (playsOnManager()) getGSYVideoManager().playerManager.seekTo(position);
    }

    public VideoManager getGSYVideoManager() {
        return VideoManager.instance();
    }

    public Context getActivityContext() {
        return CommonUtil.scanForActivity(getContext());
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /** With true, losing the audio focus for good releases the video instead of pausing it. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Puts a fresh TextureView into the surface container; the video is drawn on it. */
    protected void addTextureView() {
        removeTextureView();
        if (mTextureViewContainer == null) return;
        textureView = new TextureView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                    if (mVideoWidth * height > width * mVideoHeight) {
                        height = width * mVideoHeight / mVideoWidth;
                    } else {
                        width = height * mVideoWidth / mVideoHeight;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (getGSYVideoManager().listener() == GSYVideoView.this && getGSYVideoManager().playerManager != null) {
                    getGSYVideoManager().playerManager.setSurface(null);
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                onSurfaceUpdated(surface);
            }
        });
        mTextureViewContainer.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void removeTextureView() {
        if (textureView != null && textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureView = null;
    }

    public void onSurfaceAvailable(Surface surface) {
        if (playsOnManager()) getGSYVideoManager().playerManager.setSurface(surface);
    }

    /** A new frame was drawn on the surface. */
    public void onSurfaceUpdated(Surface surface) {
    }

    /** The audio focus that a playing view holds. */
    public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
        private final AudioManager audioManager;

        public AudioFocusManager(Context context) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        public AudioManager getAudioManager() {
            return audioManager;
        }

        void request() {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

        void abandon() {
            audioManager.abandonAudioFocus(this);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mReleaseWhenLossAudio) {
                post(GSYVideoView.this::release);
            } else if (focusChange < 0) {
                post(GSYVideoView.this::onVideoPause);
            }
        }
    }
}
