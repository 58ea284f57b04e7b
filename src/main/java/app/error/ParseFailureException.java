package app.error;

/**
 * Thrown by a page parser when a page fetched with a session cookie holds none of the data it
 * looks for; the callbacks report it as an empty result (540).
 */
public final class ParseFailureException extends RuntimeException {
    public ParseFailureException() {
        super("page parse failed");
    }
}
