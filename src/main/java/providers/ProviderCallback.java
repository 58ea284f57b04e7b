package providers;

/**
 * Told once a value provider becomes available.
 */
public interface ProviderCallback {
    void onAvailable(ValueProvider provider);
}
