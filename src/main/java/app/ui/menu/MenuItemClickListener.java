package app.ui.menu;

import android.view.MenuItem;

/**
 * Receives the menu item the user picked.
 */
public interface MenuItemClickListener {
    void onItemSelected(MenuItem menuItem);
}
