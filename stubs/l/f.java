// Stand-in for appcompat's internal CascadingMenuPopup (its submenu hover handler x, showing menus z), under the name the
// app's code imports; reached only by library code that the app does not run.
package l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class f {
    public final Handler x = new Handler(Looper.getMainLooper());
    public final ArrayList<e_2> z = new ArrayList<>();
}
