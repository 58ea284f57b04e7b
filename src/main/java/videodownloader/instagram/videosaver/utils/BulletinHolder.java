/*
 * Holds, in a volatile field, the MainActivityCallbacks that BulletinCallback reads when a
 * bulletin arrives.
 */
package videodownloader.instagram.videosaver.utils;

import app.listener2.MainActivityCallbacks;

public final class BulletinHolder {
    public volatile MainActivityCallbacks bulletin;
}
