// Stand-in for a library's internal task, under the name the app's code imports; reached only by library code that the
// app does not run.
package refresh;

public interface RefreshTask {
    void execute();
}
