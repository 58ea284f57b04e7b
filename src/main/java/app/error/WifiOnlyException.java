/*
 * DownloadException whose fixed message limits the task to wifi downloads.
 */
package app.error;

public final class WifiOnlyException extends DownloadException {
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type");
    }
}
