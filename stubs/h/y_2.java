// Stand-in for appcompat's internal panel feature state (feature id a, menu h), under the name the app's code imports;
// reached only by library code that the app does not run.
package h;

import androidx.appcompat.view.menu.MenuBuilder;

public final class y_2 {
    public int a;
    public MenuBuilder h;
}
