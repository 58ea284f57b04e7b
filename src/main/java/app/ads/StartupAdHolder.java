/*
 * Holds the single StartupAdManager, created when this class is first loaded.
 */
package app.ads;

public abstract class StartupAdHolder {
    public static final StartupAdManager startupAdManager = new StartupAdManager();
}
