/*
 * Static checks shared by the ad managers: whether an activity can still show content, whether a
 * stored request time is past the 54-minute reuse limit or a given cooldown, and whether ads may
 * run at all.
 */
package app.ads;

import android.app.Activity;

import java.util.Date;

import com.vallavik.core.common.base.AppForeground;
import app.purchase.BillingManager;
import app.purchase.BillingProducts;

public abstract class AdUtils {
    public static final RewardedAdManager rewardedManager = new RewardedAdManager();

    public static final boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed();
    }

    public static final boolean isSessionExpired(long lastRequestTime) {
        long now = new Date().getTime();
        // 54 × 60,000 = 3,240,000 ms; a time of 0 counts as expired, and so does one that far in
        // the future because of abs.
        return Math.abs(now - lastRequestTime) > (54 * 60 * 1000L);
    }

    public static final boolean areAdsEnabled() {
        BillingManager billingManager = BillingProducts.instance;
        // The constant condition makes this always false.
        return 1 == 0 && !AppForeground.InstanceHolder.INSTANCE.inBackground;
    }

    public static final boolean isCooldownElapsed(int seconds, long lastTime) {
        long now = new Date().getTime();
        // Seconds are widened to long before multiplying, e.g. 180 becomes 180,000 ms; a lastTime
        // of 0 reads as elapsed.
        return Math.abs(now - lastTime) > (seconds * 1000L);
    }
}
