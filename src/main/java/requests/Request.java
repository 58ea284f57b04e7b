package requests;

/**
 * The screen a repository's request reports to; see CancelableRequest. A failure reaches it with
 * its code and message.
 */
public interface Request {
    void onError(int code, String message);
}
