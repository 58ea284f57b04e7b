/*
 * Extends YypVideoPlayer with a cover image: loadCover stores a URL and loads it into thumbImage
 * with Glide using a cross-fade. The thumbnail layout is shown in init for states -1, 0 and 7,
 * hidden once a surface is available or updated, and setViewShowState only lets other code set it
 * to visibility 0. Full-screen and small-window copies carry over the cover URL or the full-screen
 * animation flag, and clearFullscreenLayout leaves full screen at once or after a delay taken from
 * the orientation helper.
 */
package videodownloader.instagram.videosaver.view;

import app.core.GlideRequestManager;
import app.overlay.TaskRunner;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.R;

public class YypSampleCoverVideo extends YypVideoPlayer {
    public static final int DEFAULT_STATE = 0;
    
    /**
     * Kept so startWindowFullscreen can load the same cover into the full-screen player.
     */
    public String coverUrl;
    public ImageView thumbImage;
    
    
    public YypSampleCoverVideo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    public YypSampleCoverVideo(Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_yyp;
    }
    
    @Override
    public final void clearFullscreenLayout() {
        // Does nothing until the full-screen animation has ended.
        if (this.mFullAnimEnd) {
            this.mIfCurrentIsFullscreen = false;
            int i = 0;
            if (this.mOrientationUtils != null) {
                // The value returned by backToProtVideo becomes the delay in milliseconds before
                // leaving full screen; the helper is then disabled, released and dropped.
                i = this.mOrientationUtils.backToProtVideo();
                this.mOrientationUtils.setEnable(false);
                if (this.mOrientationUtils != null) {
                    this.mOrientationUtils.releaseListener();
                    this.mOrientationUtils = null;
                }
            }
            // Without the full-screen animation the delay is forced to 0, so backToNormal runs at
            // once.
            if (!mShowFullAnimation) {
                i = 0;
            }
            // The full-screen copy is found by getFullId inside the activity's content view and
            // its full-screen flag is cleared too.
            View childAt = ((ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content)).findViewById(getFullId());
            if (childAt != null) {
                ((YypSampleCoverVideo) childAt).mIfCurrentIsFullscreen = false;
            }
            if (i == 0) {
                backToNormal();
            } else {
                // The TaskRunner with 20 is posted after i ms, e.g. 300 ms when backToProtVideo
                // returned 300.
                postDelayed(new TaskRunner(20, this), (long) i);
            }
        }
    }
    
    @Override
    public final void cloneParams(GSYBaseVideoPlayer gSYBaseVideoPlayer, GSYBaseVideoPlayer gSYBaseVideoPlayer2) {
        // Both arguments must be YypSampleCoverVideo instances or the casts throw; the animation
        // flag is copied from the first to the second.
        super.cloneParams(gSYBaseVideoPlayer, gSYBaseVideoPlayer2);
        ((YypSampleCoverVideo) gSYBaseVideoPlayer2).mShowFullAnimation = ((YypSampleCoverVideo) gSYBaseVideoPlayer).mShowFullAnimation;
    }
    
    public final void loadCover(String str) {
        this.coverUrl = str;
        // Glide is called only when f.i(str) is false; coverUrl is stored either way.
        if (!f.i(str)) {
            ((GlideRequestManager) Glide.with(getContext())).loadString(str).transition(DrawableTransitionOptions.withCrossFade()).into(this.thumbImage);
        }
    }
    
    @Override
    public final void init(Context context) {
        super.init(context);
        this.thumbImage = (ImageView) findViewById(R.id.thumbImage);
        setThumbPlay(true);
        View view = this.mThumbImageViewLayout;
        if (view != null) {
            int i = this.mCurrentState;
            // States -1, 0 and 7 show the thumbnail layout; any other state leaves its visibility
            // as it is.
            if (i == -1 || i == 0 || i == 7) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public final void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With render type 0 the thumbnail stays visible here and is hidden on the first
        // onSurfaceUpdated instead.
        if (GSYVideoType.getRenderType() != 0) {
            View view = this.mThumbImageViewLayout;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                this.mThumbImageViewLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    @Override
    public final void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        View view = this.mThumbImageViewLayout;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            this.mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public final void setViewShowState(View view, int i) {
        // Calls for the thumbnail layout pass through only with i of 0 (View.VISIBLE); requests to
        // hide it are dropped, leaving hiding to the surface callbacks.
        if (view != this.mThumbImageViewLayout || i == 0) {
            super.setViewShowState(view, i);
        }
    }
    
    @Override
    public final GSYBaseVideoPlayer showSmallVideo(Point point, boolean z, boolean z2) {
        // The small-window copy has its start button hidden and the reference cleared, so code on
        // that copy cannot rely on mStartButton being set.
        YypSampleCoverVideo yypSampleCoverVideo = (YypSampleCoverVideo) super.showSmallVideo(point, z, z2);
        yypSampleCoverVideo.mStartButton.setVisibility(View.GONE);
        yypSampleCoverVideo.mStartButton = null;
        return yypSampleCoverVideo;
    }
    
    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean z, boolean z2) {
        GSYBaseVideoPlayer startWindowFullscreen = super.startWindowFullscreen(context, z, z2);
        String str = this.coverUrl;
        // The full-screen player gets the same cover only if one was loaded on this player.
        if (str != null) {
            ((YypSampleCoverVideo) startWindowFullscreen).loadCover(str);
        }
        return startWindowFullscreen;
    }
}
