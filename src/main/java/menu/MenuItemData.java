package menu;

/**
 * One entry of a popup menu: its icon, its title and an optional tint (0 for none). Entries with
 * the same icon, title and tint are equal, so a new one finds its match in a menu's list.
 */
public final class MenuItemData {
    public final int iconRes;
    public final int titleRes;
    public final int colorRes;
    public int itemType;
    public int style;

    public MenuItemData(int iconRes, int titleRes) {
        this(iconRes, titleRes, 0);
    }

    public MenuItemData(int iconRes, int titleRes, int colorRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MenuItemData)) {
            return false;
        }
        MenuItemData item = (MenuItemData) other;
        return iconRes == item.iconRes && titleRes == item.titleRes && colorRes == item.colorRes;
    }

    @Override
    public int hashCode() {
        return (iconRes * 31 + titleRes) * 31 + colorRes;
    }
}
