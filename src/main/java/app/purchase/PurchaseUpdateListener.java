package app.purchase;

/**
 * Receives purchase updates from the billing client for its manager. The client here reports no
 * purchases.
 */
public final class PurchaseUpdateListener {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }
}
