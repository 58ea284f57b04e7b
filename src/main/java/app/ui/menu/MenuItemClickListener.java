/*
 * Adapts a single onItemSelected callback to Toolbar's menu-click interface and always reports the
 * click as consumed by returning true.
 */
package app.ui.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
    void onItemSelected(MenuItem menuItem);

    @Override
    default boolean onMenuItemClick(MenuItem menuItem) {
        onItemSelected(menuItem);
        return true;
    }
}
