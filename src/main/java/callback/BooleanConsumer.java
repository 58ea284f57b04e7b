package callback;

/**
 * Receives one boolean result.
 */
public interface BooleanConsumer {
    void accept(boolean value);
}
