// Stand-in for Play services' task cancel listener, under the name the app's code imports; reached only by library code
// that the app does not run.
package tasks;

public interface CancelListener {
    void onCanceled();
}
