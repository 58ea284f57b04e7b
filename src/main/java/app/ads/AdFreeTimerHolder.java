/*
 * Holds the single process-wide AdFreeTimer, created when this class is first loaded.
 */
package app.ads;

public abstract class AdFreeTimerHolder {
    public static final AdFreeTimer adFreeTimer = new AdFreeTimer();
}
