// Stand-in for androidx.core's insets value (NONE: all four sides zero), under the name the app's code imports; reached
// only by library code that the app does not run.
package platform;

import androidx.core.graphics.Insets;

public final class InsetValues {
    public static final Insets NONE = Insets.NONE;

    private InsetValues() {
    }
}
