package app.purchase;

import app.billing.ProductInfo;

/**
 * A product offered in the billing dialog, and whether it is the one chosen.
 */
public final class PendingPurchase {
    public boolean valid;
    public ProductInfo productDetails;
}
