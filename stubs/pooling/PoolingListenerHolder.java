// Stand-in for customview-poolingcontainer's internal listener holder, under the name the app's
// code imports; reached only by library code that the app does not run.
package pooling;

import java.util.ArrayList;

public final class PoolingListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
