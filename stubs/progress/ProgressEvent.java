// Stand-in for a library's internal progress event, under the name the app's code imports; reached only by
// library code that the app does not run.
package progress;

public final class ProgressEvent {
}
