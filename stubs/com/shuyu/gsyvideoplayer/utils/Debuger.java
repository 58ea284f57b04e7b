// Stand-in for GSYVideoPlayer's Debuger (not served): debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    public static void printfLog(String message) {
        Log.d("GSYVideoPlayer", message);
    }
}
