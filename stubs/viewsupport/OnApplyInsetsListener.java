// Stand-in for androidx.core's internal window insets listener, under the name the app's code imports; reached only by
// library code that the app does not run.
package viewsupport;

import android.view.View;

public interface OnApplyInsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
