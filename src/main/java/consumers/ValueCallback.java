package consumers;

/**
 * Maps one value to a result.
 */
public interface ValueCallback {
    Object apply(Object input);
}
