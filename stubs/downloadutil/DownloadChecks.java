// Stand-in for FileDownloader's internal file checks (whether a download can resume into a path; the converted mark),
// under the name the app's code imports; reached only by library code that the app does not run.
package downloadutil;

import android.content.Context;

import java.io.File;

import model.DownloadTaskModel;

public final class DownloadChecks {
    private DownloadChecks() {
    }

    public static boolean isResumable(DownloadTaskModel model, String path) {
        return path != null && new File(path).exists();
    }

    public static void trace(Context context) {
    }
}
