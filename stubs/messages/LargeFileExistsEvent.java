// Stand-in for one of FileDownloader's internal download messages, under the name the app's code
// imports; reached only by library code that the app does not run.
package messages;

public final class LargeFileExistsEvent {
    public final long length;
    public final int id;
    public final boolean reused;

    public LargeFileExistsEvent(long length, int id, boolean reused) {
        this.length = length;
        this.id = id;
        this.reused = reused;
    }
}
