// Stand-in for a fragment library internal kept under a short name by the shrunk build, under the
// name the app's code imports; reached only by library code that the app does not run.
package androidx.fragment.app;

public interface V_2 {
    void a();
}
