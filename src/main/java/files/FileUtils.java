package files;

import android.media.MediaScannerConnection;

import java.io.File;

import app.resources.AppResources;
import kotlin.reflect.f;

public abstract class FileUtils {

    public static final boolean fileExists(String path) {
        return !f.i(path) && new File(path).exists();
    }

    /** A saved file that is there and not empty. */
    public static final boolean isFileValid(String path) {
        return fileExists(path) && new File(path).length() > 0;
    }

    /** Lets the gallery and other apps see a newly saved file. */
    public static final void scanFile(String path) {
        if (fileExists(path)) {
            MediaScannerConnection.scanFile(AppResources.ResourceHolder.context, new String[]{path}, null, null);
        }
    }
}
