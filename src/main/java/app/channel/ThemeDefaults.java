/*
 * Holds the FOLLOW_SYSTEM theme mode's enum name as a string constant.
 */
package app.channel;

import app.theme.ThemeMode;

public interface ThemeDefaults {
    String FOLLOW_SYSTEM_NAME = ThemeMode.FOLLOW_SYSTEM.name();
}
