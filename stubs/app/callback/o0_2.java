// Stand-in for the measurement SDK's internal service (the running one D, its logger x), under the name the app's code
// imports; reached only by library code that the app does not run. None runs here.
package app.callback;

public class o0_2 {
    public static o0_2 D;
    public X_2 x;

    public static void l(X_2 logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
