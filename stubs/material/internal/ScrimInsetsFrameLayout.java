// Stand-in for material's internal ScrimInsetsFrameLayout as the shrunk build used it (insets rect t, foreground s, the
// insets change a), under the name the app's code imports; reached only by library code that the app does not run.
package material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import viewsupport.InsetsSnapshot;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect t;
    public Drawable s;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public void a(InsetsSnapshot insets) {
    }
}
