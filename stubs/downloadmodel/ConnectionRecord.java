// Stand-in for FileDownloader's internal connection record: one ranged connection of a download.
package downloadmodel;

import android.content.ContentValues;

/**
 * Holds one connection's byte offsets and maps them to the connection table's column names.
 */
public class ConnectionRecord {
    public int downloadId;
    public int index;
    public long startOffset;
    public long currentOffset;
    public long endOffset;

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", downloadId);
        values.put("connectionIndex", index);
        values.put("startOffset", startOffset);
        values.put("currentOffset", currentOffset);
        values.put("endOffset", endOffset);
        return values;
    }
}
