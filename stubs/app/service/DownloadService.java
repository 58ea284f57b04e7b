// Stand-in for Google's data transport library's internal transport runtime, under the name the app's code imports; reached only by
// library code that the app does not run.
package app.service;

import transport.DownloadRequest;

public final class DownloadService {
    public static final class Dispatcher {
        /** No transport backend runs here, so nothing is sent. */
        public void send(DownloadRequest request, int attempt) {
        }
    }

    private static final DownloadService instance = new DownloadService();

    public final Dispatcher dispatcher = new Dispatcher();

    public static DownloadService getInstance() {
        return instance;
    }
}
