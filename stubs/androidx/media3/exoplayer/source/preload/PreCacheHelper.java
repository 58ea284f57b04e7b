// Stand-in for media3's internal PreCacheHelper, under the name the app's code imports; reached only by
// library code that the app does not run.
package androidx.media3.exoplayer.source.preload;

public final class PreCacheHelper {
    public static void c(PreCacheHelper helper, boolean flag) {
    }
}
