package com.bumptech.glide;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listener2.BackgroundTask;
import app.loader.UiTask;
import app.resources.AppResources;
import app.util.CommonHelper;
import loading.NotifyHolder;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.ExploreLaunchCallback;
import videodownloader.instagram.videosaver.utils.LoginRedirectTask;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.ShareIntentLauncher;

/**
 * The app's helpers for the clipboard, grid sizes, local files, sharing and opening Instagram.
 */
public final class c_2 {
    private static final String INSTAGRAM_URL = "https://www.instagram.com/";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /** The dialog shown last by a screen that closes it from its buttons. */
    public static Dialog a_3;

    private static Context context() {
        return AppResources.ResourceHolder.context;
    }

    /** Copies text to the clipboard. */
    public static void c(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, or "" when it holds none. */
    public static String o() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context());
        return text == null ? "" : text.toString();
    }

    /** Shows an error that has no action of its own in a state view. */
    public static void e(int code, String message, NotifyHolder holder) {
        holder.showError(null, message, null);
    }

    /** True on a tablet-sized screen. */
    public static boolean q() {
        return context().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Columns of the small-card grids. */
    public static int i() {
        return q() ? 4 : 2;
    }

    /** Columns of the video grids. */
    public static int j() {
        return q() ? 5 : 3;
    }

    /** Columns of the post grids, and thumbnails in a row of a download. */
    public static int l() {
        return q() ? 6 : 3;
    }

    /** Height of a square post grid cell. */
    public static int m() {
        return AppResources.ResourceHolder.getScreenWidth() / l();
    }

    /** Height of a video grid cell, 4:3 upright. */
    public static int k() {
        return AppResources.ResourceHolder.getScreenWidth() / j() * 4 / 3;
    }

    /** A save path as the user reads it: relative to the shared storage root. */
    public static String C(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        return path != null && path.startsWith(root) ? path.substring(root.length()) : path;
    }

    /** The Uri that loads a saved file. */
    public static Uri n(String path) {
        return Uri.fromFile(new File(path));
    }

    /** The media store Uri of a saved file, which other apps may read, or null. */
    public static Uri h(String path) {
        Uri files = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = context().getContentResolver().query(files, new String[] {MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[] {path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(files, String.valueOf(cursor.getLong(0)));
            }
        }
        return null;
    }

    /** Opens url in the browsing screen of the signed-in session, or in a browser tab. */
    public static void r(Activity activity, String url, boolean fromSave) {
        SessionHolder.session.getCookieMap(new ExploreLaunchCallback(activity, url, fromSave));
    }

    public static void s(Activity activity, boolean fromSave, String url, String cookie, String userAgent, Class screen) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("SEND_URL", url);
        intent.putExtra("SEND_SYNC_COOKIE", fromSave);
        intent.putExtra("SEND_COOKIE", cookie);
        intent.putExtra("SEND_USERAGENT", userAgent);
        CommonHelper.startActivitySafelyOrLog(activity, intent);
    }

    /** Opens the login screen of the first free session slot. */
    public static void x(Context context, boolean newTask, boolean clearStack) {
        AppResources.ResourceHolder.execute(new LoginRedirectTask(3, context, newTask, clearStack));
    }

    public static void w(Context context, boolean newTask, boolean clearStack, Class screen) {
        Intent intent = new Intent(context, screen);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        CommonHelper.startActivitySafelyOrLog(context, intent);
    }

    /** Opens url in the Instagram app, or in any app that takes it; a bare name opens that profile. */
    public static void v(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url.startsWith("http") ? url : INSTAGRAM_URL + url + "/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(INSTAGRAM_PACKAGE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        CommonHelper.startActivitySafelyOrLog(activity, intent);
    }

    /** Opens the profile of username. */
    public static void z(Activity activity, String username) {
        v(activity, INSTAGRAM_URL + username + "/");
    }

    /** Opens the hashtag tagName. */
    public static void y(Activity activity, String tagName) {
        v(activity, INSTAGRAM_URL + "explore/tags/" + tagName + "/");
    }

    /** Opens the highlight tagId. */
    public static void t(Activity activity, String tagId) {
        v(activity, INSTAGRAM_URL + "stories/highlights/" + tagId + "/");
    }

    /** Opens the Instagram app, or its site when the app is missing. */
    public static void u(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(INSTAGRAM_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_URL));
        }
        CommonHelper.startActivitySafelyOrLog(activity, intent);
    }

    /** Shares a link as text. */
    public static void I(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        CommonHelper.startActivitySafelyOrLog(activity, Intent.createChooser(intent, AppResources.ResourceHolder.getString(R.string.share_to)));
    }

    /** Shares links as text, one a line. */
    public static void J(Activity activity, ArrayList urls) {
        I(activity, TextUtils.join("\n", urls));
    }

    /** Hands the saved file of item to launcher, or shares its link when the file is gone. */
    private static void shareFile(Activity activity, DownloadObjectModel item, int action) {
        AppResources.ResourceHolder.execute(new UiTask(item.getSaveFilePath(), activity, item.getUrl(), new ShareIntentLauncher(item, activity, action), 6));
    }

    /** Reposts a saved file to Instagram. */
    public static void E(Activity activity, DownloadObjectModel item) {
        shareFile(activity, item, 0);
    }

    /** Shares a saved file. */
    public static void G(Activity activity, DownloadObjectModel item) {
        shareFile(activity, item, 1);
    }

    /** Reposts the saved files of a download to Instagram, all of a carousel's together. */
    public static void D(Activity activity, DownloadModel model) {
        List<DownloadObjectModel> items = model.getDownloadItemModels();
        if (items != null && items.size() == 1) {
            E(activity, items.get(0));
        } else if (items != null && !items.isEmpty()) {
            AppResources.ResourceHolder.execute(() -> {
                ArrayList<Uri> uris = new ArrayList<>();
                for (DownloadObjectModel item : items) {
                    Uri uri = h(item.getSaveFilePath());
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
                AppResources.ResourceHolder.post(() -> repost(activity, model, uris));
            });
        }
    }

    /** Hands the files to Instagram, or shares the post's link when none is left. */
    private static void repost(Activity activity, DownloadModel model, ArrayList<Uri> uris) {
        if (!CommonHelper.isActivityAlive(activity)) {
            return;
        }
        if (uris.isEmpty()) {
            I(activity, model.getUrl());
            return;
        }
        model.copyTitle();
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").setPackage(INSTAGRAM_PACKAGE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        CommonHelper.startActivitySafelyOrLog(activity, Intent.createChooser(intent, AppResources.ResourceHolder.getString(R.string.repost_to)));
    }

    /** Shares all saved files of a download. */
    public static void H(Activity activity, DownloadModel model) {
        AppResources.ResourceHolder.execute(new BackgroundTask(model, activity, 18));
    }
}
