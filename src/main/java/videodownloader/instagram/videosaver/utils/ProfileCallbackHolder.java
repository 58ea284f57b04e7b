package videodownloader.instagram.videosaver.utils;

import app.util.filter.Callback;

/**
 * Holds the callback that opens the profile of a user looked up from the home screen. MainActivity
 * sets it once its pager is built, so it always points at the current MainActivity.
 */
public final class ProfileCallbackHolder {
    public static final ProfileCallbackHolder instance = new ProfileCallbackHolder();
    public volatile Callback callback;
}
