/*
 * Extends the StandardGSYVideoPlayer base with its own layouts, icons and control visibility for
 * each playback state. It also lays a download item's like count, title and volume toggle over a
 * toolbar and index layout that the host passes in. The base calls the changeUiTo* overrides on
 * each state change. Title and volume views change there only in fullscreen. Inline, the toolbar's
 * visibility decides whether details or a bare bottom progress bar show. Mute lives in the static
 * muted flag and is copied into the VideoManager singleton. Progress updates store each item's
 * current time in a shared map keyed by download id.
 */
package videodownloader.instagram.videosaver.view;

import app.listener.ClickHandler;

import app.helper.ResourceHelper;

import format.FormatUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.click.ClickListener;

import app.common.ViewUtilsBase;

import com.android.model.DownloadObjectModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vallavik.core.common.view.other.ExpandableTextView;

import beans.DisplayResourcesBeanCreator;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.f;

import app.ui.callbacks.MultiCallback;

import app.resources.AppResources;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.SharedValues;

import video.VideoManager;

import playback.PlaybackPositions;

public class YypVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * One flag shared by every player instance. It is read whenever playing controls are shown or
     * a model is bound, and is then copied into VideoManager.needMute. Because it is volatile, a
     * write on one thread is seen on the others.
     */
    public static volatile boolean muted;
    /**
     * Smallest vertical move that touchSurfaceMove turns into a brightness change. Moves of 10 or
     * less are ignored and leave mDownY unchanged.
     */
    public final int swipeThreshold = 10;
    /**
     * Passed in by the host through setToolbars. Outside fullscreen, its visibility decides
     * whether the detail overlay is shown or hidden. While it is null, refreshDownloadInfo,
     * refreshDetailViews and the toggle in onClickUiToggle change nothing.
     */
    public Toolbar toolbar;
    /**
     * Shown and hidden together with the toolbar.
     */
    public RelativeLayout indexLayout;
    public LinearLayout titleContainer;
    public RelativeLayout favCountContainer;
    public TextView likeCountText;
    public ExpandableTextView titleView;
    public ImageView volumeImage;
    /**
     * Set only when the inflated brightness layout holds a ProgressBar under
     * getBrightnessProgressId. If it stays null, showBrightnessDialog shows the dialog but never
     * sets a level.
     */
    public ProgressBar brightnessProgressBar;
    /**
     * Last model passed to refreshDownloadInfo. refreshDetailViews and onClickUiToggle read it
     * later to refill the like count and title.
     */
    public DownloadObjectModel downloadModel;

    public YypVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YypVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Must be called before the detail methods do anything. Without a toolbar they never show or
     * hide the overlay.
     */
    public void setToolbars(Toolbar toolbars) {
        this.toolbar = toolbars;
    }

    public void setRlIndex(RelativeLayout rlIndex) {
        this.indexLayout = rlIndex;
    }

    /**
     * The base inflates this layout. The ids looked up in init must exist in it, or findViewById
     * returns null for those fields.
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_yyp;
    }

    @Override
    public int getBrightnessLayoutId() {
        return R.layout.video_brightness_dialog_yyp;
    }

    /**
     * Not an override. Only showBrightnessDialog uses it, to find the level bar inside the
     * brightness dialog layout.
     */
    public int getBrightnessProgressId() {
        return R.id.brightness_progressbar;
    }

    @Override
    public int getVolumeLayoutId() {
        return R.layout.video_volume_dialog_yyp;
    }

    /**
     * A value of -1 means no custom icon was set on the player, so the bundled fullscreen icon is
     * returned. Any other value is returned unchanged.
     */
    @Override
    public int getEnlargeImageRes() {
        return mEnlargeImageRes == -1 ? R.drawable.icon_vector_fullscreen : mEnlargeImageRes;
    }

    @Override
    public int getShrinkImageRes() {
        return mShrinkImageRes == -1 ? R.drawable.icon_vector_fullscreen_close : mShrinkImageRes;
    }

    /**
     * super.init runs first so the base controls are set up before the extra views are looked up.
     * The fields assigned here stay null if the layout lacks their ids.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        titleView = (ExpandableTextView) this.findViewById(R.id.etv_title);
        titleContainer = (LinearLayout) this.findViewById(R.id.ll_title);
        favCountContainer = (RelativeLayout) this.findViewById(R.id.rl_fav_count);
        likeCountText = (TextView) this.findViewById(R.id.tv_like_count);
        likeCountText = (TextView) this.findViewById(R.id.tv_like_count);
        volumeImage = (ImageView) this.findViewById(R.id.iv_turn_volume);
    }

    /**
     * Hides the controls for a clear screen. Bottom bar, title, volume icon and bottom progress
     * bar are hidden only in fullscreen. Inline, they keep whatever state onClickUiToggle or the
     * detail refresh last gave them.
     */
    @Override
    public final void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(titleContainer, View.INVISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
    }

    /**
     * Same visibility as changeUiToClear, used while the video is still preparing.
     */
    @Override
    public final void changeUiToPrepareingClear() {
        Debuger.printfLog("changeUiToPrepareingClear");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(titleContainer, View.INVISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
    }

    /**
     * Shows the top bar and loading indicator and hides the start button. When inline and the
     * toolbar is not visible, the start button is forced hidden again, keeping a dismissed overlay
     * dismissed. The loading view's c() runs only when its getCurrentState() is 0.
     */
    @Override
    public final void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(titleContainer, View.VISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (toolbar!=null&&toolbar.getVisibility()!=VISIBLE&&!isIfCurrentIsFullscreen())
            setViewShowState(mStartButton,INVISIBLE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).c();
            }
        }
    }

    /**
     * Before showing controls, the shared muted flag is copied into VideoManager.needMute. It is
     * also pushed to the player manager when one exists, so the current video follows the latest
     * mute choice. The start button is then shown, or kept hidden inline when the toolbar is
     * hidden, and updateStartImage picks its icon.
     */
    @Override
    public final void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        VideoManager videoManager = VideoManager.instance();
        boolean needMute = videoManager.needMute = muted;
        IPlayerManager playerManager = videoManager.playerManager;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, VISIBLE);
            if(titleContainer != null) setViewShowState(titleContainer, View.VISIBLE);
            if(volumeImage != null) setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (toolbar!=null&&toolbar.getVisibility()!=VISIBLE&&!isIfCurrentIsFullscreen())
            setViewShowState(mStartButton,INVISIBLE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
        updateStartImage();
    }

    /**
     * Reuses changeUiToClear, so the thumbnail and loading indicator are hidden as well.
     */
    @Override
    public final void changeUiToPlayingClear() {
        Debuger.printfLog("changeUiToPlayingClear");
        this.changeUiToClear();
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
    }

    /**
     * Shows the top bar and start button. updateStartImage gives a non-playing icon and
     * updatePauseCover handles the paused cover. Unlike the preparing and playing states, there is
     * no toolbar check here, so the start button stays visible inline even when the overlay is
     * dismissed.
     */
    @Override
    public final void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, VISIBLE);
            if(titleContainer != null) setViewShowState(titleContainer, View.VISIBLE);
            if(volumeImage != null) setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
        updateStartImage();
        updatePauseCover();
    }

    /**
     * Clears the controls as changeUiToClear does, then still calls updatePauseCover so the paused
     * cover is kept.
     */
    @Override
    public final void changeUiToPauseClear() {
        Debuger.printfLog("changeUiToPauseClear");
        this.changeUiToClear();
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        updatePauseCover();
    }

    /**
     * Buffering during playback: top bar and loading indicator are shown, and the start button is
     * hidden. The inline toolbar check only repeats that hide.
     */
    @Override
    public final void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, VISIBLE);
            if(titleContainer != null) setViewShowState(titleContainer, View.VISIBLE);
            if(volumeImage != null) setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (toolbar!=null&&toolbar.getVisibility()!=VISIBLE&&!isIfCurrentIsFullscreen())
            setViewShowState(mStartButton,INVISIBLE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).c();
            }
        }
    }

    /**
     * Only the loading indicator stays visible. Top bar, start button, thumbnail and, in
     * fullscreen, the detail group are hidden.
     */
    @Override
    public final void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(titleContainer, View.INVISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).c();
            }
        }
        updateStartImage();
    }

    /**
     * After playback ends the thumbnail is made visible again together with the start button and
     * top bar.
     */
    @Override
    public final void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, VISIBLE);
            if(titleContainer != null) setViewShowState(titleContainer, View.VISIBLE);
            if(volumeImage != null) setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
        updateStartImage();
    }

    /**
     * Top bar and fullscreen detail group are hidden, but the start button and thumbnail stay
     * visible.
     */
    @Override
    public final void changeUiToCompleteClear() {
        Debuger.printfLog("changeUiToCompleteClear");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(titleContainer, View.INVISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
        updateStartImage();
    }

    /**
     * Start button visible, thumbnail hidden. updateStartImage shows the error drawable only when
     * the start button is an ImageView. An ENPlayView gets the same a() call as the idle state.
     */
    @Override
    public final void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(titleContainer, View.INVISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
        updateStartImage();
    }

    /**
     * Idle state: cover, top bar and start button are shown. Inline with the toolbar hidden, the
     * start button is hidden again.
     */
    @Override
    public final void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(titleContainer, View.INVISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (toolbar!=null&&toolbar.getVisibility()!=VISIBLE&&!isIfCurrentIsFullscreen())
            setViewShowState(mStartButton,INVISIBLE);
        updateStartImage();
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).b();
        }
    }

    /**
     * Inline, only the top container and start button are hidden. The bottom bar and details are
     * touched only in fullscreen.
     */
    @Override
    public final void hideAllWidget() {
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(titleContainer, View.INVISIBLE);
            setViewShowState(volumeImage, View.INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /**
     * Toggles mLockCurScreen and swaps the lock icon. Unlocking shows the top bar and start button
     * again, plus the detail group in fullscreen with the volume icon kept hidden. Locking hides
     * widgets through hideAllWidget.
     */
    @Override
    public final void lockTouchLogic() {
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.icon_vector_lock_off_white);
            mLockCurScreen = false;
            if (isIfCurrentIsFullscreen()) {
                setViewShowState(mBottomContainer, VISIBLE);
                setViewShowState(titleContainer, View.VISIBLE);
                setViewShowState(volumeImage, View.INVISIBLE);
                setViewShowState(mBottomProgressBar, INVISIBLE);
            }
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        } else {
            mLockScreen.setImageResource(R.drawable.icon_vector_lock_no_white);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    /**
     * Icon depends only on mCurrentState. For an ENPlayView, the playing state calls b() and every
     * other state calls a(). For an ImageView: playing shows the pause drawable, error shows the
     * error drawable, and anything else shows the play drawable. For example, state
     * CURRENT_STATE_PLAYING gives the pause icon.
     */
    @Override
    public final void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.b();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.a();
            } else {
                enPlayView.a();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_vector_recent_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.icon_vector_recent_error);
            } else {
                imageView.setImageResource(R.drawable.icon_vector_recent_play);
            }
        }
    }

    /**
     * The model is stored even when no toolbar is set, so refreshDetailViews can use it later.
     * model must be non-null, since its fields are read directly. The toolbar's own visibility is
     * only confirmed, never flipped, here.
     */
    public final void refreshDownloadInfo(DownloadObjectModel model) {
        downloadModel = model;
        if (toolbar != null) {
            if (toolbar.getVisibility() == View.VISIBLE) {
                setViewShowState(toolbar, VISIBLE);
                setViewShowState(indexLayout, VISIBLE);
                setViewShowState(titleContainer, View.VISIBLE);
                setViewShowState(volumeImage, View.VISIBLE);
                setViewShowState(mBottomContainer, VISIBLE);
                setViewShowState(mBottomProgressBar, INVISIBLE);

                // A count of 0 or less sets the container to GONE so it takes no space. A positive
                // count is shown through FormatUtils.formatCount.
                if (model.getFavCount() > 0) {
                    favCountContainer.setVisibility(View.VISIBLE);
                    likeCountText.setText(FormatUtils.formatCount(model.getFavCount()));
                } else {
                    favCountContainer.setVisibility(View.GONE);
                }

                // When f.i reports true for the title, the title view is hidden. Otherwise the
                // text is set and the view is shown.
                if (f.i(model.getTitle())) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(model.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                }
            } else {
                setViewShowState(toolbar, INVISIBLE);
                setViewShowState(indexLayout, INVISIBLE);
                setViewShowState(titleContainer, View.INVISIBLE);
                setViewShowState(volumeImage, View.INVISIBLE);
                setViewShowState(mBottomContainer, INVISIBLE);
                setViewShowState(mBottomProgressBar, VISIBLE);
            }
        }
    }

    /**
     * Needs this instance to be a YypSampleCoverVideo, since every listener is built with that
     * cast. A null model skips the detail refresh and title listeners. The volume icon and the
     * back-from-fullscreen listener are still set, and that listener then gets a null model.
     */
    public final void bindDownloadModel(DownloadObjectModel model) {
        if (null != model) {
            refreshDownloadInfo(model);
            titleView.setOnUserOrTagClickListener(new DisplayResourcesBeanCreator((YypSampleCoverVideo) this));
            titleView.setOnExpandStateChangeListener(new DisplayResourcesBeanCreator((YypSampleCoverVideo) this));
        }

        if (volumeImage != null) {
            // Icon shows the shared muted flag: the off drawable when muted, the other one
            // otherwise.
            boolean isImageMuted = muted;
            if (volumeImage != null) {
                if (isImageMuted)
                    volumeImage.setImageResource(R.drawable.icon_vector_volume_off_white);
                else
                    volumeImage.setImageResource(R.drawable.icon_vector_volume_no_white);
            }

            // Same mute sync as changeUiToPlayingShow, so binding a model applies the current flag
            // right away.
            VideoManager videoManager = VideoManager.instance();
            boolean needMute = videoManager.needMute = muted;
            IPlayerManager playerManager = videoManager.playerManager;
            if (playerManager != null) {
                playerManager.setNeedMute(needMute);
            }
            volumeImage.setOnClickListener(new ClickHandler(3, (YypSampleCoverVideo) this));
        }

        setBackFromFullScreenListener(new ClickListener((YypSampleCoverVideo) this, model, 1));
    }

    /**
     * Same layout as refreshDownloadInfo but uses the stored downloadModel, with null checks
     * around the text views. It does nothing until both a model and a toolbar have been set.
     */
    public final void refreshDetailViews() {
        if (downloadModel != null && null != toolbar) {
            if (toolbar.getVisibility() == View.VISIBLE) {
                setViewShowState(toolbar, VISIBLE);
                setViewShowState(indexLayout, VISIBLE);
                setViewShowState(titleContainer, View.VISIBLE);
                setViewShowState(volumeImage, View.VISIBLE);
                setViewShowState(mBottomContainer, VISIBLE);
                setViewShowState(mBottomProgressBar, INVISIBLE);

                if (downloadModel.getFavCount() > 0) {
                    setViewShowState(favCountContainer, VISIBLE);
                    if (likeCountText != null) {
                        likeCountText.setText(FormatUtils.formatCount(downloadModel.getFavCount()));
                    }
                } else {
                    setViewShowState(favCountContainer, GONE);
                }

                if (f.i(downloadModel.getTitle())) {
                    setViewShowState(titleView, View.GONE);
                } else {
                    if (null != titleView) {
                        titleView.setText(downloadModel.getTitle());
                    }
                    setViewShowState(titleView, View.VISIBLE);
                }
            } else {
                setViewShowState(toolbar, INVISIBLE);
                setViewShowState(indexLayout, INVISIBLE);
                setViewShowState(titleContainer, View.INVISIBLE);
                setViewShowState(volumeImage, View.INVISIBLE);
                setViewShowState(mBottomContainer, INVISIBLE);
                setViewShowState(mBottomProgressBar, VISIBLE);
            }
        }
    }

    /**
     * The base toggle runs first. Outside fullscreen, this then flips between the detail overlay
     * and a bare view, choosing by the current toolbar visibility. The top activity's navigation
     * bar is hidden or shown to match. In fullscreen only the base behaviour applies.
     */
    @Override
    public final void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
        if (!isIfCurrentIsFullscreen()) {
            if (toolbar != null) {
                if (toolbar.getVisibility() == View.VISIBLE) {
                    setViewShowState(titleContainer, View.INVISIBLE);
                    setViewShowState(volumeImage, View.INVISIBLE);
                    setViewShowState(toolbar, INVISIBLE);
                    setViewShowState(indexLayout, INVISIBLE);
                    setViewShowState(mBottomContainer, INVISIBLE);
                    setViewShowState(mBottomProgressBar, VISIBLE);
                    setViewShowState(mStartButton, INVISIBLE);
                    ResourceHelper holder = AppResources.ResourceHolder;
                    ViewUtilsBase.setNavigationBarVisible(ResourceHelper.getTopActivity(), false);
                } else {
                    setViewShowState(mBottomContainer, VISIBLE);
                    setViewShowState(mBottomProgressBar, INVISIBLE);
                    setViewShowState(titleContainer, View.VISIBLE);
                    setViewShowState(volumeImage, View.VISIBLE);
                    setViewShowState(toolbar, VISIBLE);
                    setViewShowState(indexLayout, VISIBLE);
                    setViewShowState(mStartButton, VISIBLE);
                    ResourceHelper holder = AppResources.ResourceHolder;
                    ViewUtilsBase.setNavigationBarVisible(ResourceHelper.getTopActivity(), true);

                    // While the toolbar was hidden, refreshDownloadInfo did not fill the count and
                    // title. They are filled here from the stored model when the overlay comes
                    // back.
                    if (null != downloadModel) {
                        if (downloadModel.getFavCount() > 0) {
                            favCountContainer.setVisibility(View.VISIBLE);
                            likeCountText.setText(FormatUtils.formatCount(downloadModel.getFavCount()));
                        } else {
                            favCountContainer.setVisibility(View.GONE);
                        }

                        if (f.i(downloadModel.getTitle())) {
                            titleView.setVisibility(View.GONE);
                        } else {
                            titleView.setText(downloadModel.getTitle());
                            titleView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
    /**
     * Landscape swaps the stored screen sizes, so curWidth is always the current horizontal
     * extent. The branches are chosen by which gesture flag is set: seek first, then volume, then
     * brightness.
     */
    @Override
    public final void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int curWidth = 0;
        int curHeight = 0;
        if (null != getActivityContext()) {
            curWidth = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenHeight : mScreenWidth;
            curHeight = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenWidth : mScreenHeight;
        }
        if (mChangePosition) {
            long totalTimeDuration = getDuration();
            // Full width maps to the whole duration, divided by mSeekRatio, then clamped to the
            // range 0 to duration. Example: duration 60000, curWidth 1000, deltaX 250, mSeekRatio
            // 1 and mDownPosition 10000 give 25000.
            mSeekTimePosition = (int) (mDownPosition + (deltaX * totalTimeDuration / curWidth) / mSeekRatio);
            if (mSeekTimePosition > totalTimeDuration)
                mSeekTimePosition = totalTimeDuration;
            if (mSeekTimePosition < 0)
                mSeekTimePosition = 0;
            String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
        } else if (mChangeVolume) {
            // deltaY is negated so an upward swipe, which has a negative screen delta, raises the
            // volume. Half the height covers the full range. Example: max 15, curHeight 1000,
            // upward swipe of 250 gives deltaVolume (int)7.5 = 7. From a start volume of 5, the
            // shown percent is 33 + 50 = 83.
            deltaY = -deltaY;
            int max = mAudioFocusManager.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int deltaVolume = (int) (max * deltaY * 2 / curHeight);
            mAudioFocusManager.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaVolume, 0);
            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 2 * 100 / curHeight);
            showVolumeDialog(-deltaY, volumePercent);
        } else if (mBrightness) {
            // Brightness changes by the swipe as a fraction of the height, again negated. mDownY
            // is reset only after a change is applied.
            if (Math.abs(deltaY) > swipeThreshold) {
                onBrightnessSlide(-deltaY / curHeight);
                mDownY = y;
            }
        }
    }

    /**
     * While playing with a progress listener, currentTime is saved under the item's download id in
     * the shared positions map. The listener must be a MultiCallback whose target is a
     * DownloadObjectModel, or the casts throw.
     */
    @Override
    public final void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        if (null != mGSYVideoProgressListener && mCurrentState == CURRENT_STATE_PLAYING) {
            // Remember the playback position of the item being played
            MultiCallback callback = (MultiCallback) mGSYVideoProgressListener;
            int currentIndex = ShowActivity.INITIAL_POSITION;
            PlaybackPositions playbackPositions = SharedValues.instance;
            String downloadObjectId = ((DownloadObjectModel) callback.target).getDownloadObjectId();
            ConcurrentHashMap positions = playbackPositions.positions;
            if (positions != null) {
                positions.put(downloadObjectId, currentTime);
            }
        }
        // Nothing on screen is updated if a progress or time view is missing, or while
        // mHadSeekTouch is set.
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null || mHadSeekTouch)
            return;

        // A progress of 0 is ignored unless forceChange is set, so the main bar is not reset. The
        // bar is also left alone while the user is touching it.
        if (!mTouchingProgressBar && (progress != 0 || forceChange)) {
            mProgressBar.setProgress((int) progress);
        }
        // A positive buffered percentage from the manager replaces the passed secondary progress.
        // Anything above 94 is shown as 100, so 95 becomes 100 while 94 stays 94.
        if (getGSYVideoManager().getBufferedPercentage() > 0) {
            secProgress = getGSYVideoManager().getBufferedPercentage();
        }
        if (secProgress > 94) secProgress = 100;
        setSecondaryProgress(secProgress);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        // The current-time text changes only for a positive time. The total time is always
        // rewritten.
        if (currentTime > 0)
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));

        // The bottom bar follows the same rule: it is updated only for a nonzero progress or
        // forceChange. Otherwise only the secondary progress is set again.
        if (mBottomProgressBar != null) {
            if (progress != 0 || forceChange) {
                mBottomProgressBar.setProgress((int) progress);
                mProgressBar.setProgress((int) progress);
            } else {
                setSecondaryProgress(secProgress);
            }
        }
    }

    /**
     * The dialog is built once and reused for later calls. Its window is made not focusable, not
     * touch-modal and not touchable. It is given the player's own size and placed at the player's
     * on-screen location.
     */
    @Override
    public final void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            if (localView.findViewById(getBrightnessProgressId()) instanceof ProgressBar) {
                brightnessProgressBar = (ProgressBar) localView.findViewById(getBrightnessProgressId());
            }
            mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mBrightnessDialog.getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            mBrightnessDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.END | Gravity.TOP;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }

        // percent is a fraction. For example, 0.42 sets the bar to 42.
        if (brightnessProgressBar != null) {
            brightnessProgressBar.setProgress((int) (percent * 100));
        }
    }
}
