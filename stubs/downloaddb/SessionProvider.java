// Stand-in for FileDownloader's internal record database interface, under the name the app's code
// imports: the calls its implementations answer.
package downloaddb;

import java.util.ArrayList;

import downloadmodel.ConnectionRecord;
import model.DownloadTaskModel;

/**
 * Declares the record store calls: download rows by id, with their progress, status and metadata,
 * and the per-connection offset rows kept under the same id.
 */
public interface SessionProvider {
    DatabaseSession newSession();

    boolean remove(int id);

    void markPaused(int id, long sofar);

    void markFailed(int id, long sofar, Exception exc);

    void markError(int id, Exception exc);

    void updateProgress(int id, long sofar);

    void updateMetadata(int id, long total, String etag, String filename);

    DownloadTaskModel findDownload(int id);

    void insertConnection(ConnectionRecord connectionRecord);

    void updateConnectionOffset(int id, int connectionIndex, long currentOffset);

    void removeConnections(int id);

    void updateConnectionCount(int id, int connectionCount);

    void updateInfo(String etag, long sofar, long total, int id, int connectionCount);

    void updateDownload(DownloadTaskModel downloadRecord);

    ArrayList findConnections(int id);
}
