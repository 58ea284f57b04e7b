// Stand-in for the Play Billing client built for alternative billing; it answers as
// BillingClientWrapper does: never ready, nothing to buy.
package app.billing.override;

import android.content.Context;

import app.support.ResourceHelper;
import app.purchase.PurchaseUpdateListener;

import params.PendingPurchasesSupport;

public final class PendingBillingClientWrapper extends BillingClientWrapper {
    public PendingBillingClientWrapper(PendingPurchasesSupport pendingPurchases, Context context, PurchaseUpdateListener listener, ResourceHelper builder) {
        super(pendingPurchases, context, listener, builder);
    }

    public PendingBillingClientWrapper(PendingPurchasesSupport pendingPurchases, Context context, ResourceHelper builder) {
        super(pendingPurchases, context, builder);
    }
}
