// Stand-in for a library's internal pooled pair, under the name the app's code imports; reached only by library code that
// the app does not run.
package pool;

public final class PooledObject {
    public Object first;
    public Object second;
}
