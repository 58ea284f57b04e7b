// Stand-in for a library's internal comparator object, under the name the app's code imports; reached only by library
// code that the app does not run.
package A4;

public final class f {
    public final int a;

    public f(int kind) {
        this.a = kind;
    }
}
