// Stand-in for media3's internal SsMediaSource lambda (the smooth streaming module is not on the class path), under the
// name the app's code imports; reached only by library code that the app does not run.
package media3.internal;

public final class SsMediaSource {
    public static void a(SsMediaSource source) {
    }
}
