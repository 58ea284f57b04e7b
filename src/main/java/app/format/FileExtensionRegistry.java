package app.format;

import java.util.HashMap;

/**
 * Maps a lowercase file extension to the kind of file it names. Extensions not listed are left to
 * the caller's fallback.
 */
public final class FileExtensionRegistry {
    public static final HashMap extensionTypes = new HashMap();

    static {
        for (String ext : new String[]{"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"}) {
            extensionTypes.put(ext, FileIconType.IMAGE);
        }
        for (String ext : new String[]{"mp4", "m4v", "3gp", "webm", "mkv", "mov", "avi"}) {
            extensionTypes.put(ext, FileIconType.VIDEO);
        }
        for (String ext : new String[]{"mp3", "m4a", "aac", "wav", "ogg", "flac"}) {
            extensionTypes.put(ext, FileIconType.AUDIO);
        }
    }
}
