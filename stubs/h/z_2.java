// Stand-in for appcompat's internal AppCompatDelegateImpl as the shrunk build used it (its window D, panels e0, flags Y
// and j0, panel close steps q and s), under the name the app's code imports; reached only by library code that the app
// does not run.
package h;

import android.view.Menu;
import android.view.Window;

public class z_2 {
    public Window D;
    public y_2[] e0;
    public boolean Y;
    public boolean j0;

    public void q(int featureId, y_2 panel, Menu menu) {
    }

    public void s(y_2 panel, boolean doCallback) {
    }
}
