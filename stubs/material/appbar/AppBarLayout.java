// Stand-in for material's AppBarLayout as the shrunk build used it (its last insets x and the cached scroll ranges s, t,
// u), under the name the app's code imports; reached only by library code that the app does not run.
package material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsCompat x;
    public int s = -1;
    public int t = -1;
    public int u = -1;

    public AppBarLayout(Context context) {
        super(context);
    }
}
