// Stand-in for Play Billing's QueryProductDetailsParams.Product: one product to ask about, by id
// and type ("inapp", "subs").
package app.billing.override;

public final class ProductItem {
    public final String productId;
    public final String productType;

    public ProductItem(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
