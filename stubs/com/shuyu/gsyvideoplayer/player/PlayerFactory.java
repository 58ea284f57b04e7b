// Stand-in for GSYVideoPlayer's PlayerFactory (not served): which IPlayerManager plays videos.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Defaults to Exo2PlayerManager; the library itself defaults to IjkPlayerManager.
 */
public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = Exo2PlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> managerClass) {
        playManager = managerClass;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
