package cache;

/**
 * How a request's JSON answer is cached: stored under key as type, and served again after delay
 * milliseconds. Only a first-page request, whose tag is empty, is read from or written to the
 * cache.
 */
public final class CacheRequest {
    public final String tag;
    public final String key;
    public final long delay;
    public final Class type;

    public CacheRequest(String tag, String key, long delay, Class type) {
        this.tag = tag;
        this.key = key;
        this.delay = delay;
        this.type = type;
    }
}
