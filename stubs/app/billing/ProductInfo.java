// Stand-in for Play Billing's ProductDetails, under the name the app's code imports: a product's
// id, description and subscription offers (OfferInfo). The billing client here finds no products.
package app.billing;

import java.util.List;

public final class ProductInfo {
    public String id;
    public String description;
    public List items;
}
