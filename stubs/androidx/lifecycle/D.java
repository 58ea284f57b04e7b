// Stand-in for the lifecycle library's internal ProcessLifecycleOwner (its started and resumed counts, the pause and stop
// sent, its registry), under the name the app's code imports; reached only by library code that the app does not run.
package androidx.lifecycle;

public final class D {
    public int s;
    public int t;
    public boolean u;
    public boolean v;
    public LifecycleRegistry x;
}
