package menu;

/**
 * Told which popup menu entry the user picked.
 */
public interface MenuActionListener {
    void onMenuItemClick(MenuItemData item);
}
