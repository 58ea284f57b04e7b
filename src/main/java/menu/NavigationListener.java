package menu;

import android.view.MenuItem;

import com.google.android.material.internal.NavigationMenu;

/**
 * Told when an item of a navigation menu is chosen, and when the menu closes.
 */
public interface NavigationListener {
    boolean onNavigationItemSelected(NavigationMenu menu, MenuItem item);

    void onNavigationClosed(NavigationMenu menu);
}
