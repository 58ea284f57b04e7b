// Stand-in for Firebase's internal Lazy (a value made on first use), under the name the app's code imports; reached only by
// library code that the app does not run.
package components;

import inject.ValueProvider;

public final class LazyValue {
    private final ValueProvider provider;
    private Object value;

    public LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
