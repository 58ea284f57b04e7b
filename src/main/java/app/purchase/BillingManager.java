package app.purchase;

import android.app.Activity;

import java.util.ArrayList;

import app.billing.override.BillingClientWrapper;
import app.crash.session.DelegatingCallbacks;

/**
 * Connects the billing client to the current activity. Purchases and products are only asked for
 * while the client is ready; the client here never is (there is no Play Store), so nothing is
 * bought or restored and the app stays unpaid.
 */
public final class BillingManager {
    public Activity activity;
    public boolean launched;
    public DelegatingCallbacks callback;
    public BillingClientWrapper billingClient;
    /** The products offered for purchase (ProductItem). */
    public final ArrayList products = new ArrayList();
    /** Set when the user asked to restore purchases. */
    public boolean restorePending;

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public void connect() {
        refresh();
    }

    public void refresh() {
        if (isReady()) {
            queryPurchases();
        }
    }

    /** No purchases can be found while the client is not ready, so a restore finds nothing. */
    public void queryPurchases() {
        restorePending = false;
    }

    /** Starts buying the purchase's product; launched tells whether the purchase screen opened. */
    public void launchPurchase(Activity from, PendingPurchase purchase) {
        launched = billingClient != null && billingClient.launchBillingFlow(from, purchase.productDetails).a == 0;
    }
}
