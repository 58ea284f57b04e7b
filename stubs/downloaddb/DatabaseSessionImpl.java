// Stand-in for FileDownloader's internal database maintenance session over one record database.
package downloaddb;

public class DatabaseSessionImpl implements DatabaseSession {
    public final SessionProvider database;
    public final Object downloads;
    public final Object connections;

    public DatabaseSessionImpl(SessionProvider database, Object downloads, Object connections) {
        this.database = database;
        this.downloads = downloads;
        this.connections = connections;
    }
}
