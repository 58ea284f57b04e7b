// Stand-in for androidx.core's internal window insets implementation (the system window insets, consume), under the name
// the app's code imports; reached only by library code that the app does not run.
package viewsupport;

import androidx.core.graphics.Insets;

public interface InsetsHolder {
    Insets getInsets();

    InsetsSnapshot consume();
}
