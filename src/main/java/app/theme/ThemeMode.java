package app.theme;

/**
 * The theme choices; the name of a constant is what is stored under THEME_TYPE.
 */
public enum ThemeMode {
    FOLLOW_SYSTEM
}
