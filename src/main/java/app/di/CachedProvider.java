/*
 * Lazy, once-only wrapper around a Factory: the first get() calls the factory under a lock, stores
 * the result in a volatile field, drops the factory and returns the stored value from then on.
 */
package app.di;

public final class CachedProvider implements ScopedProvider {

    /**
     * Sentinel distinct from every factory result, so a null result is cached too.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Factory factory;
    public volatile Object value;

    public static ScopedProvider of(Factory factory) {
        if ((Object) factory instanceof CachedProvider) {
            return factory;
        }

        CachedProvider p = new CachedProvider();
        p.value = UNINITIALIZED;
        p.factory = factory;
        return p;
    }

    @Override
    public final Object get() {
        Object v = value;
        if (v == UNINITIALIZED) {
            synchronized (this) {
                v = value;
                if (v == UNINITIALIZED) {
                    v = factory.get();

                    // The lock is reentrant, so a factory that calls get() again on the same
                    // thread may already have stored a value; a different result then throws.
                    Object current = value;
                    if (current != UNINITIALIZED && current != v) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + current
                                        + " & "
                                        + v
                                        + ". This is likely due to a circular dependency.");
                    }

                    value = v;
                    factory = null;
                }
            }
        }
        return v;
    }
}
