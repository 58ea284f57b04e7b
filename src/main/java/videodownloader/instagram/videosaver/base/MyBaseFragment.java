/*
 * Shared fragment base with helpers for count text, an account menu and numeric badges.
 * updateBadge creates one QBadgeView per LogTag key on first use and caches it in badgeCache;
 * later calls only change its text. onDestroy empties that cache after the base class has run its
 * own teardown. showAccountActions fills a NotifyHolder menu and routes its clicks back to this
 * fragment through ClickHandler and ClickListener codes.
 */
package videodownloader.instagram.videosaver.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import badge.BadgeView;
import app.click.ClickListener;
import format.FormatUtils;
import app.listener.ClickHandler;
import app.log.LogTag;
import app.helper.ResourceHelper;
import loading.NotifyHolder;
import app.util.CommonHelper;
import app.downloader.util.ViewUtils;
import app.billing.override.AppUtils;
import app.resources.AppResources;
import notice.NotifyRunnable;

import com.vallavik.core.common.base.fragment.BaseFragment;

import java.util.HashMap;

import kotlin.reflect.f;

import q.rorbin.badgeview.QBadgeView;

import videodownloader.instagram.videosaver.R;

public class MyBaseFragment extends BaseFragment {
    /**
     * One badge per LogTag.key. The field is final, so the same map lives for the whole fragment
     * and is only emptied, never replaced.
     */
    public final HashMap<String, BadgeView> badgeCache = new HashMap<>();

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any exception from clear is printed and swallowed, so onDestroy still returns normally.
        try {
            if (badgeCache != null) {
                badgeCache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final String formatCount(int count) {
        return "" + FormatUtils.formatCount(count);
    }
    /**
     * The menu is dereferenced without a null check, so it must be non-null. The NotifyRunnable
     * (mode 2) carries the username, the account-management label and ClickHandler code 15, and it
     * is posted only when the menu has a root view.
     */
    public final void showAccountActions(NotifyHolder menu, String username, String nickname, boolean showDeleteOption) {
        String editText = AppUtils.getAccountManagementLabel();
        ClickHandler menuAction = new ClickHandler(15, this);
        if (menu.rootView != null) {
            AppResources.ResourceHolder.execute(new NotifyRunnable(menu, username, editText, menuAction, 2));
        }
        // The follow item is added only when f.i does not accept username and username equals
        // ViewUtils.getRestrictedMessage(). Its ClickListener (code 21) carries nickname, not
        // username.
        if (!f.i(username) && username.equals(ViewUtils.getRestrictedMessage())) {
            menu.addItem(AppResources.ResourceHolder.getString(R.string.follow_account), username, new ClickListener(this, nickname,21));
        }
    }

    public final void loadNativeAd() {
        if (CommonHelper.isActivityAlive(getActivity())) {
            // 查找原生广告容器
            findChildView(R.id.native_container);
        }
    }

    public final void updateBadge(LogTag marker, long count, View target) {
        String displayVal = FormatUtils.formatCount(count);
        // On a cache miss with no Context, such as a detached fragment, nothing is created and the
        // method returns without touching any view.
        BadgeView badge = badgeCache.get(marker.key);
        if (badge == null) {
            Context ctx = getContext();
            if (ctx != null) {
                QBadgeView q = new QBadgeView(ctx);
                ResourceHelper holder = AppResources.ResourceHolder;
                int colorPrimary = holder.getColor(R.color.color_app_primary_invariant);
                int colorWhite = holder.getColor(R.color.color_white_invariant);
                q.h(2, 2);
                q.e(Gravity.END | Gravity.TOP); // 设置角标显示在右上角
                // The badge is bound to target only here. Later calls with the same key but a
                // different target keep the first view.
                q.a(target);
                q.d(colorPrimary);
                q.i(2, colorWhite);
                q.g(f.i(displayVal) ? "" : displayVal);
                badgeCache.put(marker.key, q);
                badge = q;
            }
        }
        if (badge != null) {
            // Counts of zero or less blank the text: count 0 gives "", while count 7 shows
            // FormatUtils.formatCount(7).
            String val = (count <= 0) ? "" : displayVal;
            ((QBadgeView) badge).g(val);
        }
    }
}
