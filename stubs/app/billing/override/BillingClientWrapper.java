// Stand-in for the Play Billing client (com.android.billingclient BillingClient). There is no Play
// Store here, so the client is never ready and every product query answers BILLING_UNAVAILABLE
// with no products; a purchase screen never opens: nothing can be bought, and the app stays
// unpaid.
package app.billing.override;

import android.app.Activity;
import android.content.Context;

import app.billing.ProductInfo;

import app.support.ResourceHelper;
import app.purchase.PurchaseUpdateListener;
import app.query.ProductQuery;
import app.ui.callbacks.MultiCallback;

import loader.DataLoader;

import params.PendingPurchasesSupport;

public class BillingClientWrapper {
    public static final int BILLING_UNAVAILABLE = 3;

    public BillingClientWrapper(PendingPurchasesSupport pendingPurchases, Context context, PurchaseUpdateListener listener, ResourceHelper builder) {
    }

    public BillingClientWrapper(PendingPurchasesSupport pendingPurchases, Context context, ResourceHelper builder) {
    }

    public boolean isReady() {
        return false;
    }

    /** No purchase screen can open here: the answer is billing unavailable. */
    public c1.c_2 launchBillingFlow(Activity activity, ProductInfo product) {
        return new c1.c_2(BILLING_UNAVAILABLE);
    }

    /** Answers the query at once: billing unavailable, no product details. */
    public void queryProducts(ProductQuery query, MultiCallback listener) {
        listener.sortAndSelectFirst(new c1.c_2(BILLING_UNAVAILABLE), new DataLoader(0, (char) 0));
    }
}
