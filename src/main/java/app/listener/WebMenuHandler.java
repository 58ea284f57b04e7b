/*
 * Drives the overflow menu for a WebViewActivity's page. onItemSelected builds a popup anchored at
 * the activity's viewPoint, with five entries and a new WebMenuHandler for the same activity as
 * its click listener. onMenuItemClick then maps the clicked entry's title resource to an action on
 * the WebView held by agentWeb. onUrlChanged keeps the toolbar showing the page title and URL.
 */
package app.listener;

import com.lxj.xpopup.core.PopupInfo;

import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import com.vallavik.core.common.base.activity.WebViewActivity;
import com.vallavik.core.common.base.popupmenu.NewAttachListPopupView;

import app.ui.menu.MenuItemClickListener;
import menu.MenuActionListener;
import menu.MenuItemData;
import toast.ToastUtils;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;

public final class WebMenuHandler implements MenuItemClickListener, UrlChangeListener, MenuActionListener {

    /**
     * Host whose toolbar, agentWeb and viewPoint all three callbacks use.
     */
    public final WebViewActivity activity;

    public WebMenuHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUrlChanged(WebView view, String url) {
        int position = WebViewActivity.DEFAULT_FLAG;

        final WebViewActivity activity = this.activity;

        // The title changes only when non-empty, so a page without a title keeps the previous one.
        // The subtitle always shows the url.
        final String title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
            activity.toolbar.setTitle(title);
        }

        activity.toolbar.setSubtitle(url);
    }

    @Override
    public void onMenuItemClick(MenuItemData item) {
        final WebViewActivity activity = this.activity;
        final WebView webView = activity.agentWeb.getWebCreator().getWebView();

        // Entries are matched by titleRes, so each item's string resource doubles as its id. A
        // title matching none of the five does nothing.
        final int title = item.titleRes;
        if (title == R.string.refresh) {
            webView.reload();
            return;
        }

        if (title == R.string.stop) {
            webView.stopLoading();
            return;
        }

        if (title == R.string.copy_link) {
            // If copying throws, the stack trace is printed, the success toast is skipped and the
            // method still returns normally.
            try {
                com.bumptech.glide.c_2.c(webView.getUrl());
                ToastUtils.show(R.string.copy_success);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        if (title == R.string.share_link) {
            CommonHelper.shareText(webView.getUrl());
            return;
        }

        if (title == R.string.browser_open) {
            CommonHelper.openUrlInCustomTab(activity, webView.getUrl());
            return;
        }
    }

    @Override
    public void onItemSelected(MenuItem item) {
        final WebViewActivity activity = this.activity;
        // Without agentWeb no popup is built, so clicks coming through this popup reach
        // onMenuItemClick only when agentWeb was set.
        if (activity.agentWeb == null) return;

        final PopupInfo info = new PopupInfo();
        info.anchorView = activity.viewPoint;
        info.hasShadowBg = Boolean.FALSE;
        info.dismissOnBackPressed = Boolean.TRUE;
        info.autoDismiss = Boolean.TRUE;
        info.dismissOnTouchOutside = Boolean.TRUE;
        // Back press, outside touch and item choice all close the popup, and it is destroyed on
        // dismiss, so each menu press builds a fresh view.
        info.destroyOnDismiss = true;

        final NewAttachListPopupView view = new NewAttachListPopupView(activity);
        view.popupInfo = info;
        // Items are cleared, then added in display order: refresh, stop, copy, share, browser.
        // Each add is skipped when the list is null.
        if (null != view.items) {
            view.items.clear();
        }

        final MenuItemData refreshItem = new MenuItemData(R.drawable.icon_vector_refresh_black, R.string.refresh);
        if (null != view.items) {
            view.items.add(refreshItem);
        }

        final MenuItemData stopItem = new MenuItemData(R.drawable.icon_vector_close_black, R.string.stop);
        stopItem.style = 3;
        if (null != view.items) {
            view.items.add(stopItem);
        }

        final MenuItemData copyItem = new MenuItemData(R.drawable.icon_vector_copy_link_black, R.string.copy_link);
        if (null != view.items) {
            view.items.add(copyItem);
        }

        final MenuItemData shareItem = new MenuItemData(R.drawable.icon_vector_share_black, R.string.share_link);
        if (null != view.items) {
            view.items.add(shareItem);
        }

        final MenuItemData browserItem = new MenuItemData(R.drawable.icon_vector_browser, R.string.browser_open);
        browserItem.style = 2;
        if (null != view.items) {
            view.items.add(browserItem);
        }

        view.clickListener = new WebMenuHandler(activity);
        view.show();
    }

}
