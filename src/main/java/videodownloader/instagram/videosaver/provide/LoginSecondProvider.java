/*
 * Sets a per-process WebView data directory suffix when this provider is created. Providers are
 * created as their process starts, ahead of activities there. From API 28 on, the part of the
 * process name after the first colon becomes the suffix, with each dot or colon replaced by an
 * underscore. The ContentProvider data methods are inert and return null or 0.
 */
package videodownloader.instagram.videosaver.provide;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import process.ProcessUtils;

public class LoginSecondProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                String processName = ProcessUtils.getProcessName(getContext());
                if (processName != null) {
                    // 58 is ':', which separates the process suffix
                    int indexOf = processName.indexOf(58);
                    // The main process has no colon-separated suffix and is skipped, keeping
                    // WebView's default directory.
                    if (indexOf > 0) {
                        // Example: "com.app:second" gives the suffix "second".
                        // setDataDirectorySuffix must run before the process first uses WebView. A
                        // thrown error is only printed, and the provider still starts.
                        WebView.setDataDirectorySuffix(processName.substring(indexOf + 1).replace('.', '_').replace(':', '_'));
                        return true;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
