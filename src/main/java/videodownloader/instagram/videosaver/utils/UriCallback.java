/*
 * One-method callback for a ready Uri, implemented by ShareIntentLauncher.
 */
package videodownloader.instagram.videosaver.utils;

import android.net.Uri;

public interface UriCallback {
    void onUriReady(Uri uri);
}
