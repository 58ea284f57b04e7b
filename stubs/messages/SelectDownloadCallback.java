// Stand-in for one of FileDownloader's internal download messages, under the name the app's code
// imports; reached only by library code that the app does not run.
package messages;

public final class SelectDownloadCallback {
    public final int id;
    public final boolean reused;
    public final int length;

    public SelectDownloadCallback(int id, boolean reused, int length) {
        this.id = id;
        this.reused = reused;
        this.length = length;
    }
}
