// Stand-in for androidx.core's WindowInsetsCompat as the shrunk build used it (its four sides and its implementation),
// under the name the app's code imports; reached only by library code that the app does not run.
package viewsupport;

public abstract class InsetsSnapshot {
    public InsetsHolder impl;

    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getRight();

    public abstract int getBottom();
}
