// Stand-in for appcompat's internal CascadingMenuPopup menu info (its menu b), under the name the app's code imports;
// reached only by library code that the app does not run.
package l;

import androidx.appcompat.view.menu.MenuBuilder;

public final class e_2 {
    public MenuBuilder b;
}
