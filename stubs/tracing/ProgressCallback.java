// Stand-in for androidx.tracing's internal flag, under the name the app's code imports; reached only by library code that
// the app does not run.
package tracing;

public final class ProgressCallback {
    public static int flag;

    private ProgressCallback() {
    }
}
