// Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the activity to landscape for
// a fullscreen video and back. It turns only on request, so it has no sensor listener to enable or
// release.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {
    private final Activity activity;
    private boolean landscape;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
    }

    public void resolveByClick() {
        landscape = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Turns back to portrait; returns how long, in ms, to wait for the turn. */
    public int backToProtVideo() {
        if (!landscape) return 0;
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 300;
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
