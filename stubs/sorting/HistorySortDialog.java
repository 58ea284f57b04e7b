// Stand-in for Guava's internal memoizing supplier, under the name the app's code imports; reached
// only by library code that the app does not run. The first get asks the delegate, later ones
// return that value.
package sorting;

public class HistorySortDialog implements SortDialog {
    public final SortDialog delegate;
    private volatile boolean initialized;
    private Object value;

    public HistorySortDialog(SortDialog delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
