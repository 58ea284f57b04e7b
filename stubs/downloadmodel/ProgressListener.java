// Stand-in for FileDownloader's internal progress callback of a task check, under the name the
// app's code imports.
package downloadmodel;

public interface ProgressListener {
}
