// Stand-in for FileDownloader's internal database helper (its own download records), under the
// name the app's code imports: opens "filedownloader.db" with the two tables the records use.
package downloaddb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownloader (_id INTEGER PRIMARY KEY, url VARCHAR, path VARCHAR, pathAsDirectory TINYINT(1), status TINYINT(7), sofar INTEGER, total INTEGER, errMsg VARCHAR, etag VARCHAR, filename VARCHAR, connectionCount INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownloaderConnection (id INTEGER, connectionIndex INTEGER, startOffset INTEGER, currentOffset INTEGER, endOffset INTEGER, PRIMARY KEY (id, connectionIndex))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
