// Stand-in for media3's internal Mp3Extractor frame predicate lambda (private in the served media3), under the name the
// app's code imports; reached only by library code that the app does not run.
package media3.internal;

public final class Mp3Extractor {
    private Mp3Extractor() {
    }

    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
