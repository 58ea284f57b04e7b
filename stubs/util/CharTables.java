// Stand-in for a library's internal character table, under the name the app's code imports; reached only by library code
// that the app does not run.
package util;

public final class CharTables {
    public static final char[] TABLE = new char[0];

    private CharTables() {
    }
}
