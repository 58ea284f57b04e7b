// Stand-in for one of FileDownloader's internal download messages, under the name the app's code
// imports; reached only by library code that the app does not run.
package messages;

public final class FollowCallback {
    public final int id;
    public final int soFar;
    public final int total;

    public FollowCallback(int id, int soFar, int total) {
        this.id = id;
        this.soFar = soFar;
        this.total = total;
    }
}
