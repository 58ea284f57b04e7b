// Stand-in for the Cast SDK's internal listener registry, under the name the app's code imports; reached only by library
// code that the app does not run.
package registry;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();

    public void register(Object listener) {
        listeners.add(listener);
    }
}
