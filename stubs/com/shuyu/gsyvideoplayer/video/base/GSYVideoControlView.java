// Stand-in for GSYVideoPlayer's GSYVideoControlView (not served): the player's controls. It
// inflates the subclass's layout, finds the standard views by id (start, surface_container, thumb,
// layout_top, layout_bottom, progress, current, total, fullscreen, back, title, loading,
// lock_screen, bottom_progressbar), updates the progress while a video plays and turns taps and
// drags on the video into toggling the controls, seeking, volume and brightness.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import videodownloader.instagram.videosaver.R;

/**
 * Binds the subclass's layout to the playback state kept by GSYVideoView, refreshing the progress
 * while playing and turning single taps and drags on the video into control toggles, seeks, volume
 * and brightness changes.
 */
public abstract class GSYVideoControlView extends GSYVideoView {
    private static final int TOUCH_SLOP = 40;
    protected View mStartButton;
    protected View mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected View mLoadingProgressBar;
    protected ImageView mLockScreen;
    protected ProgressBar mBottomProgressBar;
    protected int mEnlargeImageRes = -1;
    protected int mShrinkImageRes = -1;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mThumbPlay;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mHadSeekTouch;
    protected boolean mTouchingProgressBar;
    protected float mDownX;
    protected float mDownY;
    protected long mDownPosition;
    protected long mSeekTimePosition;
    protected float mSeekRatio = 1;
    protected int mGestureDownVolume;
    protected float mBrightnessData = -1;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected Dialog mBrightnessDialog;
    protected Dialog mVolumeDialog;
    protected Dialog mProgressDialog;
    private TextView progressText;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                long position = getCurrentPositionWhenPlaying();
                long duration = getDuration();
                long progress = duration > 0 ? position * 100 / duration : 0;
                long buffered = getGSYVideoManager().getBufferedPercentage();
                setProgressAndTime(progress, buffered, position, duration, false);
                if (mGSYVideoProgressListener != null) {
                    mGSYVideoProgressListener.onProgress(progress, buffered, position, duration);
                }
                postDelayed(this, 300);
            }
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    public abstract int getEnlargeImageRes();

    public abstract int getShrinkImageRes();

    public abstract int getVolumeLayoutId();

    public abstract int getBrightnessLayoutId();

    public abstract void changeUiToNormal();

    public abstract void changeUiToPreparingShow();

    public abstract void changeUiToPrepareingClear();

    public abstract void changeUiToPlayingShow();

    public abstract void changeUiToPlayingClear();

    public abstract void changeUiToPlayingBufferingShow();

    public abstract void changeUiToPlayingBufferingClear();

    public abstract void changeUiToPauseShow();

    public abstract void changeUiToPauseClear();

    public abstract void changeUiToCompleteShow();

    public abstract void changeUiToCompleteClear();

    public abstract void changeUiToClear();

    public abstract void changeUiToError();

    public abstract void hideAllWidget();

    public abstract void lockTouchLogic();

    public abstract void updateStartImage();

    /** A drag on the video moved by deltaX and deltaY since it began, now at y. */
    public abstract void touchSurfaceMove(float deltaX, float deltaY, float y);

    public abstract void showBrightnessDialog(float percent);

    public abstract void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange);

    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mLoadingProgressBar = findViewById(R.id.loading);
        mLockScreen = findViewById(R.id.lock_screen);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        mAudioFocusManager = new AudioFocusManager(context);
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (mThumbPlay && (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                        || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
                    startPlayLogic();
                }
            });
        }
        if (mLockScreen != null) mLockScreen.setOnClickListener(v -> lockTouchLogic());
        if (mFullscreenButton != null) mFullscreenButton.setImageResource(getEnlargeImageRes());
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    seekTo(seekBar.getProgress() * getDuration() / 100);
                }
            });
        }
        if (mTextureViewContainer != null) mTextureViewContainer.setOnTouchListener(this::onSurfaceTouch);
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else {
            startPlayLogic();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); post(progressTask); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                setProgressAndTime(100, 100, getDuration(), getDuration(), true);
                break;
            default: changeUiToError(); break;
        }
    }

    /**
     * Only single taps and drags are read here; the library also reads a double tap on the video,
     * which pauses or resumes playback the way the start button does.
     */
    private boolean onSurfaceTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = mChangeVolume = mBrightness = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                boolean gestures = (mIfCurrentIsFullscreen || mIsTouchWiget) && !mLockCurScreen;
                if (gestures && !mChangePosition && !mChangeVolume && !mBrightness
                        && (Math.abs(deltaX) > TOUCH_SLOP || Math.abs(deltaY) > TOUCH_SLOP)) {
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        mChangePosition = mCurrentState != CURRENT_STATE_ERROR;
                        mDownPosition = getCurrentPositionWhenPlaying();
                        mHadSeekTouch = mChangePosition;
                    } else if (mDownX < mScreenWidth / 2f) {
                        mBrightness = true;
                    } else {
                        mChangeVolume = true;
                        mGestureDownVolume = mAudioFocusManager.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }
                if (mChangePosition || mChangeVolume || mBrightness) touchSurfaceMove(deltaX, deltaY, y);
                return true;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    seekTo(mSeekTimePosition);
                } else if (!mChangeVolume && !mBrightness) {
                    onClickUiToggle(event);
                }
                mHadSeekTouch = false;
                dismiss(mProgressDialog);
                dismiss(mVolumeDialog);
                dismiss(mBrightnessDialog);
                return true;
            default:
                return false;
        }
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** A tap on the video shows the controls for the state, or hides them if shown. */
    public void onClickUiToggle(MotionEvent e) {
        if (mLockCurScreen && mIfCurrentIsFullscreen) {
            setViewShowState(mLockScreen, mLockScreen.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
            return;
        }
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) changeUiToPrepareingClear(); else changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) changeUiToPlayingClear(); else changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) changeUiToPauseClear(); else changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow();
                break;
            default:
                break;
        }
        if (mIfCurrentIsFullscreen && mNeedLockFull) {
            setViewShowState(mLockScreen, shown ? INVISIBLE : VISIBLE);
        }
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The paused frame stays on the TextureView, so no cover picture is needed. */
    public void updatePauseCover() {
    }

    public void setSecondaryProgress(long secProgress) {
        if (mProgressBar != null) mProgressBar.setSecondaryProgress((int) secProgress);
        if (mBottomProgressBar != null) mBottomProgressBar.setSecondaryProgress((int) secProgress);
    }

    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        if (mProgressDialog == null) {
            progressText = new TextView(getActivityContext());
            progressText.setTextColor(0xFFFFFFFF);
            progressText.setPadding(32, 16, 32, 16);
            mProgressDialog = new Dialog(getActivityContext());
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(progressText);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xAA000000));
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        progressText.setText(seekTime + " / " + totalTime);
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void showVolumeDialog(float deltaY, int volumePercent) {
        if (mVolumeDialog == null) {
            View view = View.inflate(getActivityContext(), getVolumeLayoutId(), null);
            mVolumeDialog = new Dialog(getActivityContext());
            mVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mVolumeDialog.setContentView(view);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        View bar = mVolumeDialog.findViewById(R.id.volume_progressbar);
        if (bar instanceof ProgressBar) ((ProgressBar) bar).setProgress(Math.max(0, Math.min(100, volumePercent)));
        if (!mVolumeDialog.isShowing()) mVolumeDialog.show();
    }

    /** Changes the window's brightness by percent (of the full range) and shows it. */
    public void onBrightnessSlide(float percent) {
        Activity activity = (Activity) getActivityContext();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (mBrightnessData < 0) {
            mBrightnessData = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
        }
        mBrightnessData = Math.max(0.01f, Math.min(1f, mBrightnessData + percent));
        params.screenBrightness = mBrightnessData;
        activity.getWindow().setAttributes(params);
        showBrightnessDialog(mBrightnessData);
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** With false, drags on the video seek or change volume and brightness only in fullscreen. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** With true, a tap in fullscreen also shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /** With true, a tap on the thumbnail starts the video. */
    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
