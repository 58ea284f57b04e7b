package app.host;

import android.view.View;

/**
 * Holds the view whose parent HeightAnimationListener redraws on each animation step.
 */
public class ViewHost {
    public View view;
}
