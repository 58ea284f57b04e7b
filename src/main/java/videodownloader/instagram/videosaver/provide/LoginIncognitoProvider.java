/*
 * Gives WebView a separate data directory in each secondary process. A content provider's onCreate
 * runs when its process starts, before components such as activities are created there. On API 28
 * and above it takes the process name's text after the first colon, turns dots and colons into
 * underscores and passes the result to WebView.setDataDirectorySuffix. The query, insert, delete,
 * getType and update methods return null or 0 and serve no data.
 */
package videodownloader.instagram.videosaver.provide;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import process.ProcessUtils;

public class LoginIncognitoProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                String processName = ProcessUtils.getProcessName(getContext());
                if (processName != null) {
                    // 58 is ':', which separates the process suffix
                    int indexOf = processName.indexOf(58);
                    // An index of 0 or -1 means there is no suffix, so the default process keeps
                    // the unsuffixed WebView directory.
                    if (indexOf > 0) {
                        // Example: a process named "com.app:web.login" gets the suffix
                        // "web_login". The platform accepts a suffix only before the process first
                        // uses WebView. Any failure is printed and onCreate still reports success.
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
