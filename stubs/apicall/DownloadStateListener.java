// Stand-in for Play services' internal remote call (client, completion), under the name the app's
// code imports.
package apicall;

public interface DownloadStateListener {
    void accept(Object client, Object completion);
}
