// Stand-in for material's BottomNavigationView as the shrunk build used it (its item select and reselect listeners),
// under the name the app's code imports; reached only by library code that the app does not run.
package material.bottomnavigation;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class BottomNavigationView extends FrameLayout {
    public ReselectListener reselectedListener;
    public Object selectedListener;
    private int selectedItemId;

    public BottomNavigationView(Context context) {
        super(context);
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** Told that the selected item was tapped again. */
    public interface ReselectListener {
        void a(MenuItem item);
    }
}
