package app.format;

import videodownloader.instagram.videosaver.R;

/**
 * The kinds of entry a file list tells apart, each with the icon its row shows.
 */
public enum FileIconType {
    DIRECTORY(R.drawable.icon_file_folder),
    IMAGE(R.drawable.icon_file_image),
    VIDEO(R.drawable.icon_file_video),
    AUDIO(R.drawable.icon_file_audio),
    DOCUMENT(R.drawable.icon_file_document);

    private final int icon;

    FileIconType(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
