// Stand-in for one of FileDownloader's internal download messages, under the name the app's code
// imports; reached only by library code that the app does not run.
package messages;

public final class ErrorEvent {
    public final int id;
    public final Throwable error;
    public final int total;

    public ErrorEvent(int id, Throwable error, int total) {
        this.id = id;
        this.error = error;
        this.total = total;
    }
}
