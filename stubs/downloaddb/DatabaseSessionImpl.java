// Stand-in for FileDownloader's internal database maintenance session over one record database.
package downloaddb;

import java.util.Collections;
import java.util.Iterator;

import model.DownloadTaskModel;

public class DatabaseSessionImpl implements DatabaseSession {
    public final SessionProvider database;
    public final Object downloads;
    public final Object connections;

    public DatabaseSessionImpl(SessionProvider database, Object downloads, Object connections) {
        this.database = database;
        this.downloads = downloads;
        this.connections = connections;
    }

    /** The stored downloads to walk; a session over no download list walks none. */
    @Override
    public Iterator iterator() {
        return downloads instanceof Iterable ? ((Iterable) downloads).iterator() : Collections.emptyIterator();
    }

    @Override
    public void updateId(int oldId, DownloadTaskModel model) {
        database.remove(oldId);
        database.updateDownload(model);
    }

    @Override
    public void keep(DownloadTaskModel model) {
    }

    @Override
    public void finish() {
    }
}
