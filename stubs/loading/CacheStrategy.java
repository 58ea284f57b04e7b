// Stand-in for a library's internal cache strategy, under the name the app's code imports; reached only by library code
// that the app does not run.
package loading;

public enum CacheStrategy {
    MEMORY_CACHE
}
