package app.error;

/**
 * A download that is given up without retrying, with the reason in its message.
 */
public class DownloadException extends RuntimeException {
    public DownloadException(String message) {
        super(message);
    }
}
