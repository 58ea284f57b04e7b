package app.ads;

/**
 * The native-ad config store that AdConfigHolder subscribes to event 901. Its callers only check
 * that it exists, so it holds nothing.
 */
public final class AdsManager {
}
