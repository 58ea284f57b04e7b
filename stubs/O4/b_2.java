// Stand-in for material's internal item select listener of a navigation bar, under the name the app's code imports;
// reached only by library code that the app does not run.
package O4;

import android.view.MenuItem;

public interface b_2 {
    boolean a(MenuItem item);
}
