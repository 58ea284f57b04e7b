/*
 * Main side-menu popup built on MenuAttachPopupView. initViews looks up the header, content and
 * footer rows. initData applies VIP and disclaimer visibility and asks the session for login
 * state. initListeners gives each row a PopMenuItemClickListener holding this menu and a row index
 * from 0 to 9. initData and initListeners dereference the row fields without checks, so initViews
 * must run before both. The public OnClickListener fields are filled only through the setters.
 */
package videodownloader.instagram.videosaver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallavik.core.common.base.popupmenu.MenuAttachPopupView;

import app.dialog3.PopMenuItemClickListener;
import app.ui.callbacks.MultiCallback;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public class PopMainMenu extends MenuAttachPopupView {
    /**
     * Set before initData runs; true hides the VIP row and its divider.
     */
    public  boolean isVip;
    /**
     * Row containers; each is null until initViews runs.
     */
    public LinearLayout accountManagerLayout,savedLayout,favoriteLayout,historyLayout;
    public LinearLayout vipLayout,removeAdsLayout,themeLayout,shareLayout,tutorialsLayout,
            disclaimerLayout,settingsLayout;
    /**
     * Divider that is shown and hidden together with vipLayout, in both initData and
     * setVipVisible.
     */
    public FrameLayout dividerLine;
    /**
     * Stored by the setters below; this class itself never invokes them.
     */
    public View.OnClickListener  accountManagerListener,savedListener,favoriteListener,historyListener,
            removeAdsListener,themeListener,shareListener,tutorialsListener,disclaimerListener,
            settingListener;

    public PopMainMenu(Context context) {
        super(context);
    }

    @Override
    public final void initViews() {
        final LinearLayout menuHeader = (LinearLayout) this.findViewById(R.id.ll_menu_header);

        this.accountManagerLayout = (LinearLayout) this.findViewById(R.id.ll_header_account_manager);
        this.savedLayout = (LinearLayout) this.findViewById(R.id.ll_content_saved);
        this.favoriteLayout = (LinearLayout) this.findViewById(R.id.ll_content_favorite);
        this.historyLayout = (LinearLayout) this.findViewById(R.id.ll_content_history);
        this.vipLayout = (LinearLayout) this.findViewById(R.id.ll_slidmenu_vip);
        this.removeAdsLayout = (LinearLayout) this.findViewById(R.id.ll_vip_remove_ads);
        this.dividerLine = (FrameLayout) this.findViewById(R.id.fl_line_two);
        this.themeLayout = (LinearLayout) this.findViewById(R.id.ll_footer_theme);
        this.tutorialsLayout = (LinearLayout) this.findViewById(R.id.ll_footer_tutorials);
        this.shareLayout = (LinearLayout) this.findViewById(R.id.ll_footer_share);
        this.disclaimerLayout = (LinearLayout) this.findViewById(R.id.ll_footer_disclaimer);
        this.settingsLayout = (LinearLayout) this.findViewById(R.id.ll_footer_settings);

    }



    @Override
    public final void initData() {
        if(isVip){
            // No null checks here, unlike setVipVisible, so initViews must have found both views.
            vipLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }else{
            vipLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        }

        // The disclaimer row is hidden on every initData call, whatever isVip is.
        disclaimerLayout.setVisibility(View.GONE);

        // The result of the login check comes back through MultiCallback code 22, which holds this
        // menu.
        SessionHolder.session.checkLoginState(new MultiCallback(22, this));
    }

    @Override
    public final void initListeners() {
        // Row indexes: 0 account manager, 1 saved, 2 favorite, 3 history, 4 remove ads, 5 theme, 6
        // share, 7 tutorials, 8 disclaimer, 9 settings. vipLayout itself gets no listener.
        this.accountManagerLayout.setOnClickListener( new PopMenuItemClickListener(this,0));
        this.savedLayout.setOnClickListener( new PopMenuItemClickListener(this,1));
        this.favoriteLayout.setOnClickListener( new PopMenuItemClickListener(this,2));
        this.historyLayout.setOnClickListener( new PopMenuItemClickListener(this,3));
        this.removeAdsLayout.setOnClickListener( new PopMenuItemClickListener(this,4));

        this.themeLayout.setOnClickListener( new PopMenuItemClickListener(this,5));
        this.shareLayout.setOnClickListener( new PopMenuItemClickListener(this,6));
        this.tutorialsLayout.setOnClickListener( new PopMenuItemClickListener(this,7));
        // Hidden in initData but still given a listener.
        this.disclaimerLayout.setOnClickListener( new PopMenuItemClickListener(this,8));
        this.settingsLayout.setOnClickListener( new PopMenuItemClickListener(this,9));

    }


    @Override
    public int getLayoutId() {
        return R.layout.popup_menu_contrain;
    }

    /**
     * Static entry point to the private setter, so other classes can show (true) or hide (false)
     * the saved row. The menu must be non-null and past initViews, because savedLayout is used
     * without a guard.
     */
    public static void updateSavedVisibility(PopMainMenu menu, boolean isVisible) {
        if (!isVisible) {
            menu.setVisibilitySaved(false);
            return;
        }
        menu.setVisibilitySaved(true);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden saved row takes no space in the menu.
     */
    private void setVisibilitySaved(boolean isSelect) {
        if (isSelect) {
            this.savedLayout.setVisibility(View.VISIBLE);
        } else {
            this.savedLayout.setVisibility(View.GONE);
        }
    }

    public void setAccountManagerListener(View.OnClickListener listener) {
        this.accountManagerListener = listener;
    }

    public void setSavedListener(View.OnClickListener listener) {
        this.savedListener = listener;
    }
    public void  setfavoriteListener(View.OnClickListener listener) {
        this.favoriteListener = listener;
    }
    public void setHistoryListener(View.OnClickListener listener) {
        this.historyListener = listener;
    }

    public void setRemoveadsListener(View.OnClickListener listener) {
        this.removeAdsListener = listener;
    }

    public void setThemeListener(View.OnClickListener listener) {
        this.themeListener = listener;
    }
    public void setShareListener(View.OnClickListener listener) {
        this.shareListener = listener;
    }
    public void setTutorialsListener(View.OnClickListener listener) {
        this.tutorialsListener = listener;
    }
    public void setDisclaimerListener(View.OnClickListener listener) {
        this.disclaimerListener = listener;
    }
    public void setSettingListener(View.OnClickListener listener) {
        this.settingListener = listener;
    }

    /**
     * Same mapping as initData (true hides the VIP row and the divider), but null-guarded, so
     * calling it before initViews does not throw. It does not change isVip, so a later initData
     * call reapplies isVip and can undo this.
     */
    public final void setVipVisible(boolean isSelect) {
        if (isSelect) {
            if (this.vipLayout != null) {
                this.vipLayout.setVisibility(View.GONE);
            }
            if (this.dividerLine != null) {
                this.dividerLine.setVisibility(View.GONE);
            }
        } else {
            if (this.vipLayout != null) {
                this.vipLayout.setVisibility(View.VISIBLE);
            }
            if (this.dividerLine != null) {
                this.dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
