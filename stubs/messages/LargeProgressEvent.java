// Stand-in for one of FileDownloader's internal download messages, under the name the app's code
// imports; reached only by library code that the app does not run.
package messages;

public final class LargeProgressEvent {
    public final int id;
    public final long soFar;
    public final long total;

    public LargeProgressEvent(int id, long soFar, long total) {
        this.id = id;
        this.soFar = soFar;
        this.total = total;
    }
}
