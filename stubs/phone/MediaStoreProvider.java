// Stand-in for the phone's media store (the `media` content provider), which Robolectric lacks.
// Not part of the app: the start runner and the tests register it for the `media` authority. It
// keeps the files that the app hands to MediaScannerConnection (Robolectric records them) and
// answers a query of MediaStore.Files by `_data` with their ids, so that
// content://media/external/file/ID names a saved file as on a phone.
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.util.ArrayList;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    /** The scanned files; a file's id is its place here, from 1. */
    final List<String> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The rows of the scanned files, all or those whose `_data` is the one asked for. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            if (!files.contains(path)) {
                files.add(path);
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < files.size(); i++) {
            if ((MediaStore.MediaColumns.DATA + "=?").equals(selection) && !files.get(i).equals(args[0])) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int column = 0; column < projection.length; column++) {
                row[column] = projection[column].equals(MediaStore.MediaColumns._ID) ? (Object) (long) (i + 1) : files.get(i);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
