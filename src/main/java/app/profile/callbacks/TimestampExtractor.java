/*
 * Supplies a long key from one of three item types, chosen by kind. Kind 0 reads a
 * DownloadObjectModel's publish time, kind 1 reads the purchase time held inside a
 * PendingPurchase, and any other value reads a DownloadModel's add time. An item of the wrong type
 * for the kind throws ClassCastException.
 */
package app.profile.callbacks;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToLongFunction;

import app.billing.OfferInfo;
import app.billing.PhaseInfo;
import app.billing.ProductInfo;
import app.pricing.PhaseList;
import app.purchase.PendingPurchase;

public final class TimestampExtractor implements ToLongFunction {
    public final int kind;

    public TimestampExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object item) {
        switch (kind) {
            case 0:
                return ((DownloadObjectModel) item).getPublishTime();

            case 1:
                // Only the first offer and its first phase are read. A null or empty link anywhere
                // in the chain, or an exception thrown along the way, yields 0L, and any
                // exception's stack trace is printed.
                PendingPurchase invoice = (PendingPurchase) item;
                try {
                    ProductInfo productDetails = invoice.productDetails;
                    if (productDetails != null) {
                        List items = productDetails.items;
                        if (items != null && items.size() > 0) {
                            OfferInfo offer = (OfferInfo) items.get(0);
                            if (offer != null) {
                                PhaseList details = offer.details;
                                if (details != null) {
                                    ArrayList list = details.list;
                                    if (list != null && list.size() > 0) {
                                        PhaseInfo phase = (PhaseInfo) list.get(0);
                                        if (phase != null) {
                                            return phase.purchaseTime;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return 0L;

            default:
                return ((DownloadModel) item).getAddTime();
        }
    }
}
