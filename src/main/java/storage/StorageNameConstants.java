/*
 * Constants holding the enum names of FileNameFormat.DEFAULT and StorageLocation.INTERNAL_STORAGE;
 * the latter is DownloadActivity's fallback for the SAVE_LOCATION preference.
 */
package storage;

import app.channel.ThemeDefaults;

import app.listener2.FileNameFormat;
import app.listener2.StorageLocation;

public interface StorageNameConstants extends ThemeDefaults {
    static String DEFAULT_STORAGE_NAME = FileNameFormat.DEFAULT.name();

    static String INTERNAL_STORAGE_NAME = StorageLocation.INTERNAL_STORAGE.name();
}
