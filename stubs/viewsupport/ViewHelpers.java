// Stand-in for androidx.core's internal ViewCompat tag table, under the name the app's code imports; reached only by
// library code that the app does not run.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewHelpers {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewHelpers() {
    }
}
