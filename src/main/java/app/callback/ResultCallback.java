package app.callback;

/**
 * Receives one text result, such as a title, tags or a path.
 */
public interface ResultCallback {
    void onResult(String result);
}
