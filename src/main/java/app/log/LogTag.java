package app.log;

/**
 * Identifies one download-count badge: badges are cached under key. A value of -1 for marginX,
 * marginY or gravity selects the default placement.
 */
public final class LogTag {
    public String key;
    public int marginX = -1;
    public int marginY = -1;
    public int gravity = -1;

    public LogTag(String key) {
        this.key = key;
    }
}
