// Stand-in for kotlinx.coroutines's internal Deferred, under the name the app's code imports; reached only by
// library code that the app does not run.
package j7;

public interface b0_2 {
    void D(boolean onCancelling, j_2 handler);
}
