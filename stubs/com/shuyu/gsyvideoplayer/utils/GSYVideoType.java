// Stand-in for GSYVideoPlayer's GSYVideoType (not served): the players here always render into a
// TextureView.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}
