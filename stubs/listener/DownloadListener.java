// Stand-in for a library's internal download event listener, under the name the app's code
// imports.
package listener;

public interface DownloadListener {
    void onEvent(int id);

    void onWait(int id);
}
