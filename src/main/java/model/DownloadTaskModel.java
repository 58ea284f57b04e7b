package model;

import android.content.ContentValues;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One download as kept in the "filedownloader" table: its id, source url, save path, status and
 * progress. When pathAsDirectory is set, path is a folder and filename names the file in it.
 */
public class DownloadTaskModel {
    public int id;
    public String url;
    public String path;
    public boolean pathAsDirectory;
    public String filename;
    private byte status;
    public final AtomicLong soFar = new AtomicLong();
    public long total;
    public String errMsg;
    public String etag;
    public int connectionCount;

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setSofar(long soFar) {
        this.soFar.set(soFar);
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * The file the download ends in, or null while a folder path has no file name yet.
     */
    public String getTargetFilePath() {
        if (!pathAsDirectory) {
            return path;
        }
        if (path == null || filename == null) {
            return null;
        }
        return path + File.separator + filename;
    }

    /**
     * The file written while downloading: the target path with ".temp" added.
     */
    public String getTempFilePath() {
        String target = getTargetFilePath();
        return target == null ? null : target + ".temp";
    }

    /**
     * The row for this download, under the column names that fromCursor reads.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("url", url);
        values.put("path", path);
        values.put("status", status);
        values.put("sofar", soFar.get());
        values.put("total", total);
        values.put("errMsg", errMsg);
        values.put("etag", etag);
        values.put("pathAsDirectory", pathAsDirectory ? 1 : 0);
        values.put("filename", filename);
        values.put("connectionCount", connectionCount);
        return values;
    }
}
