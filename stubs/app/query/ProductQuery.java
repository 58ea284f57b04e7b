// Stand-in for Play Billing's QueryProductDetailsParams: the products (ProductItem) of a product
// details query, taken from its builder.
package app.query;

import com.google.android.gms.internal.ads.Kn;

import java.util.List;

public final class ProductQuery {
    public final List products;

    public ProductQuery(Kn builder) {
        this.products = (List) builder.t;
    }
}
