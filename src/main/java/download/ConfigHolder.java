/*
 * Holds one DownloadManager2, created when this class loads.
 */
package download;

public abstract class ConfigHolder {
    public static final DownloadManager2 instance = new DownloadManager2();
}
