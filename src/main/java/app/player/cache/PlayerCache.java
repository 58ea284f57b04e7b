/*
 * Contract for a media player cache: register a listener, ask whether anything is cached, cache a
 * preview for a file and string, run the caching steps around an IMediaPlayer with a string, map
 * and file, clear a cache and release resources.
 */
package app.player.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface PlayerCache {

    void setCacheAvailableListener(CacheAvailableListener listener);

    public boolean hadCached();

    public boolean cachePreview(Context context, File file, String str);

    public void doCacheLogic(Context context, IMediaPlayer iMediaPlayer, String str, Map map, File file);

    public void clearCache(Context context, File file, String str);

    public void release();
}
