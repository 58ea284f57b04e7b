/*
 * Drawer listener that keeps an XDrawerLayout reference and overrides none of the
 * SimpleDrawerListener callbacks.
 */
package app.ui.widget;

import com.vallavik.core.common.view.other.XDrawerLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutListener extends DrawerLayout.SimpleDrawerListener {
    public final XDrawerLayout drawer;

    public DrawerLayoutListener(XDrawerLayout drawer) {
        this.drawer = drawer;
    }
}
