package app.theme;

import androidx.appcompat.app.AppCompatDelegate;

import videodownloader.instagram.videosaver.R;

/**
 * The theme choices; the name of a constant is what is stored under THEME_TYPE. Each has its
 * chooser title and the AppCompat night mode that it sets.
 */
public enum ThemeMode {
    FOLLOW_SYSTEM(R.string.follow_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT(R.string.theme_light, AppCompatDelegate.MODE_NIGHT_NO),
    DARK(R.string.theme_dark, AppCompatDelegate.MODE_NIGHT_YES);

    public final int title;
    public final int nightMode;

    ThemeMode(int title, int nightMode) {
        this.title = title;
        this.nightMode = nightMode;
    }
}
