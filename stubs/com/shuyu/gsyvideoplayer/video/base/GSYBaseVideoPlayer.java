// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served): a copy of the player over the
// whole activity (fullscreen) or in a small window, which takes the playback over, and the way
// back to the original player.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    public static final int FULLSCREEN_ID = View.generateViewId();
    public static final int SMALL_ID = View.generateViewId();
    /** The fullscreen copy shows at once, with no animation to wait for. */
    protected boolean mFullAnimEnd = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;
    protected OrientationUtils mOrientationUtils;
    protected View.OnClickListener mBackFromFullScreenListener;
    /** For a fullscreen or small copy, the player it was made from. */
    protected GSYBaseVideoPlayer mOriginPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    protected ViewGroup getContentView() {
        return CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
    }

    /** Makes a copy of this player in the activity's content, which takes the playback over. */
    private GSYBaseVideoPlayer showCopy(Context context, int id, FrameLayout.LayoutParams params) {
        ViewGroup content = getContentView();
        View old = content.findViewById(id);
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.setId(id);
        copy.setBackgroundColor(Color.BLACK);
        copy.mOriginPlayer = this;
        cloneParams(this, copy);
        content.addView(copy, params);
        passPlaybackTo(copy);
        return copy;
    }

    private void passPlaybackTo(GSYBaseVideoPlayer target) {
        int state = mCurrentState;
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(target, false);
            removeTextureView();
            target.addTextureView();
        }
        target.setStateAndUi(state);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = showCopy(context, FULLSCREEN_ID, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.mIfCurrentIsFullscreen = true;
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setImageResource(full.getShrinkImageRes());
            full.mFullscreenButton.setOnClickListener(v -> full.onBackFullscreen());
        }
        if (full.mBackButton != null) full.mBackButton.setOnClickListener(v -> full.onBackFullscreen());
        // A portrait video stays upright when the fullscreen follows the video's size.
        if (!mAutoFullWithSize || mVideoWidth > mVideoHeight) {
            mOrientationUtils = new OrientationUtils((Activity) getActivityContext());
            mOrientationUtils.resolveByClick();
        }
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return showCopy(getContext(), SMALL_ID, new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
    }

    /** Back from the fullscreen copy: the original's back listener, or else leaving fullscreen. */
    public void onBackFullscreen() {
        GSYBaseVideoPlayer origin = mOriginPlayer != null ? mOriginPlayer : this;
        if (origin.mBackFromFullScreenListener != null) {
            origin.mBackFromFullScreenListener.onClick(mBackButton);
        } else {
            origin.clearFullscreenLayout();
        }
    }

    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils = null;
        }
        postDelayed(this::backToNormal, delay);
    }

    /** Takes the playback back from the fullscreen copy and removes the copy. */
    public void backToNormal() {
        ViewGroup content = getContentView();
        View full = content.findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).passPlaybackTo(this);
            content.removeView(full);
        }
    }

    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoWidth = from.mVideoWidth;
        to.mVideoHeight = from.mVideoHeight;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mThumbPlay = from.mThumbPlay;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** With true, only a landscape video turns the screen to landscape in fullscreen. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /** The screen turns only for fullscreen here, never with the device. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /** No warning about mobile data is shown here before a video plays. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }
}
