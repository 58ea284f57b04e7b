package components;

/**
 * Builds one component, taking what it needs from the request.
 */
public interface ConfigListener {
    Object create(SuggestRequest request);
}
