/*
 * Forwards a click from one row of the main pop-up menu to the listener the menu holds for that
 * row, then closes the menu. Kinds 0 to 8 pick account manager, saved, favorite, history, remove
 * ads, theme, share, tutorials and disclaimer. Any other value picks settings. Each branch checks
 * its listener for null, so an unset listener just closes the menu. The menu is dismissed in every
 * branch, whatever the listener does.
 */
package app.dialog3;

import android.view.View;

import videodownloader.instagram.videosaver.dialog.PopMainMenu;

public final class PopMenuItemClickListener implements View.OnClickListener {

    public final int type;
    public final PopMainMenu menu;

    public PopMenuItemClickListener(PopMainMenu menu, int type) {
        this.type = type;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Reads the final field once; every branch uses this local copy.
        PopMainMenu menu = this.menu;
        switch (type) {
            case 0:
                if (menu.accountManagerListener != null) {
                    menu.accountManagerListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 1:
                if (menu.savedListener != null) {
                    menu.savedListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 2:
                if (menu.favoriteListener != null) {
                    menu.favoriteListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 3:
                if (menu.historyListener != null) {
                    menu.historyListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 4:
                if (menu.removeAdsListener != null) {
                    menu.removeAdsListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 5:
                if (menu.themeListener != null) {
                    menu.themeListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 6:
                if (menu.shareListener != null) {
                    menu.shareListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 7:
                if (menu.tutorialsListener != null) {
                    menu.tutorialsListener.onClick(view);
                }
                menu.dismiss();
                break;
            case 8:
                if (menu.disclaimerListener != null) {
                    menu.disclaimerListener.onClick(view);
                }
                menu.dismiss();
                break;
            // Catches every type outside 0 to 8, so 9 or -1 both route to settings.
            default:
                if (menu.settingListener != null) {
                    menu.settingListener.onClick(view);
                }
                menu.dismiss();
                break;
        }
    }

}
