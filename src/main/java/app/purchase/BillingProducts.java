package app.purchase;

/**
 * Holds the app's one BillingManager.
 */
public final class BillingProducts {
    public static final BillingManager instance = new BillingManager();
}
