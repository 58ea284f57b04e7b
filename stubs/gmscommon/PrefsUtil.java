// Stand-in for Play services' internal null check, under the name the app's code imports; reached
// only by library code that the app does not run.
package gmscommon;

public final class PrefsUtil {
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
