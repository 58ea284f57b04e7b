/*
 * Absolute path of primary external storage, read once at interface initialisation.
 */
package app.folderpicker;

import android.os.Environment;

public interface StoragePaths {
    String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
}
