// Stand-in for Google's data transport library's internal SQLite event store, under the name the app's code imports; reached only by
// library code that the app does not run.
package store;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import errors.ErrorCode;
import transport.DownloadRequest;

public final class NoteBean2Creator {
    public final PagingInfo config;
    public final SQLiteDatabase database;

    public NoteBean2Creator(PagingInfo config, SQLiteDatabase database) {
        this.config = config;
        this.database = database;
    }

    /** No events are kept here, so every query is empty. */
    public ArrayList queryEvents(SQLiteDatabase database, DownloadRequest request, int limit) {
        return new ArrayList();
    }

    /** Joins ids into "(1,2,3)". */
    public static String joinIds(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    public SQLiteDatabase writableDatabase() {
        return database;
    }

    public void markPayloadError(int count, ErrorCode reason, String logSource) {
    }
}
