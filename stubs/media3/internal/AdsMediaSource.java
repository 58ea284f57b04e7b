// Stand-in for media3's internal AdsMediaSource lambda, under the name the app's code imports; reached only by library
// code that the app does not run.
package media3.internal;

public final class AdsMediaSource {
    public static void d(AdsMediaSource source) {
    }
}
