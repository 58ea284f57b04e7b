// Stand-in for kotlinx.coroutines's internal completion handler, under the name the app's code imports; reached only by
// library code that the app does not run.
package j7;

public final class j_2 {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
