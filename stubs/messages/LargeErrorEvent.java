// Stand-in for one of FileDownloader's internal download messages, under the name the app's code
// imports; reached only by library code that the app does not run.
package messages;

public final class LargeErrorEvent {
    public final int id;
    public final long total;
    public final Throwable error;

    public LargeErrorEvent(int id, long total, Throwable error) {
        this.id = id;
        this.total = total;
        this.error = error;
    }
}
