package app.state;

/** Flags shared across the app: enabled skips the selection dialog, stopped ends batch work. */
public final class AppState {
    public volatile boolean enabled;
    public volatile boolean stopped;
}
