// Stand-in for androidx.core's internal ResourcesCompat thread-local value cache, under the name the app's code imports;
// the app only reads the field.
package compat;

public final class ResourceCache {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    private ResourceCache() {
    }
}
