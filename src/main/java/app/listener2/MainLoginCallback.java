/*
 * Runs after the session's login check to set up MainActivity. It points the shared BillingManager
 * at the activity, shows the VIP menu entry, creates the billing client on first use and connects,
 * and logs a login analytics event when asked. It then builds the view pager and schedules delayed
 * URL handling. Non-empty share text takes priority over the cached URL given at construction, and
 * whichever is chosen goes to a MainDelayedTask after 600 ms. Finally it registers a
 * MainActivityCallbacks as the profile callback.
 */
package app.listener2;

import com.android.model.LoginUserModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.dialog.PopMainMenu;
import videodownloader.instagram.videosaver.utils.ProfileCallbackHolder;

import app.adapter.ViewPagerAdapter;
import app.analytics.AnalyticsHolder;
import params.PendingPurchasesSupport;
import app.billing.override.BillingClientWrapper;
import app.billing.override.PendingBillingClientWrapper;
import login.LoginResultListener;
import app.channel.PrefsStore;
import app.crash.session.DelegatingCallbacks;
import app.pager.PageTransition;
import app.purchase.BillingManager;
import app.purchase.BillingProducts;
import app.purchase.PurchaseUpdateListener;
import app.support.ResourceHelper;
import app.resources.AppResources;

public final class MainLoginCallback implements LoginResultListener {
    public final MainActivity activity;
    /**
     * Text handed to the delayed task when the activity's share text is not used.
     */
    public final String cachedUrl;

    public MainLoginCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.cachedUrl = str;
    }

    @Override
    public void onLoginResult(LoginUserModel loginUserModel, boolean z) {
        MainActivity activity = this.activity;
        String cachedUrl = this.cachedUrl;
        BillingManager billingManager = BillingProducts.instance;
        DelegatingCallbacks premiumCallback = new DelegatingCallbacks(14, activity);
        // These fields are overwritten on every call, so the shared manager targets the latest
        // activity and callback and its launched flag is reset.
        billingManager.activity = activity;
        billingManager.launched = false;
        billingManager.callback = premiumCallback;
        // This block runs on every call: the callback just stored is read back, its target is cast
        // to MainActivity, and that activity's menu flag is set and its VIP entry made visible.
        if (1 != 0) {
            DelegatingCallbacks callback = billingManager.callback;
            if (callback != null) {
                MainActivity target = (MainActivity) callback.target;
                target.isMenuShown = true;
                PopMainMenu popMainMenu = target.popMainMenu;
                if (popMainMenu != null) {
                    popMainMenu.setVipVisible(true);
                }
            }
        }
        // Create the billing client on first use.
        if (billingManager.billingClient == null) {
            // The builder gets a pending-purchases object and a listener built from the manager;
            // either null check would throw IllegalArgumentException, though both values were just
            // assigned.
            ResourceHelper builder = new ResourceHelper(activity);
            builder.pendingPurchases = new PendingPurchasesSupport(12);
            builder.listener = new PurchaseUpdateListener(billingManager);
            if ((PurchaseUpdateListener) builder.listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if ((PendingPurchasesSupport) builder.pendingPurchases == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            BillingClientWrapper billingClient;
            if ((PurchaseUpdateListener) builder.listener != null) {
                PendingPurchasesSupport pendingPurchases = (PendingPurchasesSupport) builder.pendingPurchases;
                PurchaseUpdateListener listener = (PurchaseUpdateListener) builder.listener;
                // usesAlternativeClient picks the wrapper class; the listener is non-null at this
                // point, so the constructor that takes a listener is used.
                billingClient = builder.usesAlternativeClient()
                        ? new PendingBillingClientWrapper(pendingPurchases, activity, listener, builder)
                        : new BillingClientWrapper(pendingPurchases, activity, listener, builder);
            } else {
                PendingPurchasesSupport pendingPurchases = (PendingPurchasesSupport) builder.pendingPurchases;
                billingClient = builder.usesAlternativeClient()
                        ? new PendingBillingClientWrapper(pendingPurchases, activity, builder)
                        : new BillingClientWrapper(pendingPurchases, activity, builder);
            }
            billingManager.billingClient = billingClient;
        }
        // connect runs on every login result, not only when the client was just created.
        billingManager.connect();
        if (z) {
            PrefsStore analyticsStore = AnalyticsHolder.store;
            // The event is skipped while the store has no backing instance, and any failure is
            // printed so pager setup still runs.
            try {
                if ((FirebaseAnalytics) analyticsStore.backing != null) {
                    ((FirebaseAnalytics) analyticsStore.backing).a("login");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Only the download page is added, and the offscreen limit equals the page count, so
            // every added page stays loaded.
            ViewPagerAdapter adapter = new ViewPagerAdapter(activity.getSupportFragmentManager());
            adapter.addPage(R.string.download, activity.homeFragment);
            activity.viewPager.setAdapter(adapter);
            activity.viewPager.setOffscreenPageLimit(adapter.pages.size());
            activity.viewPager.setPageTransformer(false, new PageTransition(0));
            String pendingUrl = activity.shareText;
            // Nothing is scheduled for a destroyed activity. When kotlin.reflect.f.i returns false
            // the share text is handled as given (kind 1); otherwise the cached URL goes through
            // the Instagram link check (kind 2).
            if (!activity.isDestroyed()) {
                if (!kotlin.reflect.f.i(pendingUrl)) {
                    AppResources.ResourceHolder.postDelayed(new MainDelayedTask(activity, pendingUrl, 1), 600L);
                } else {
                    AppResources.ResourceHolder.postDelayed(new MainDelayedTask(activity, cachedUrl, 2), 600L);
                }
            }
            ProfileCallbackHolder.instance.callback = new MainActivityCallbacks(activity);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
}
