package app.ui.widget;

import com.vallavik.core.common.view.other.XDrawerLayout;

import app.drawer.DrawerCallback;

/**
 * Holds the drawer it was created for and declares no methods of its own.
 */
public final class DrawerLayoutListener implements DrawerCallback {
    public final XDrawerLayout drawer;

    public DrawerLayoutListener(XDrawerLayout drawer) {
        this.drawer = drawer;
    }
}
