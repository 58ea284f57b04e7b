package app.util.filter;

/**
 * Receives one value, such as an event posted under a request code.
 */
public interface Callback {
    void accept(Object value);
}
