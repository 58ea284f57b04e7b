// Stand-in for Play Billing's BillingClient.Builder, under the name the app's billing code gives
// it (it is not the app's resource helper, app.helper.ResourceHelper): the pending-purchases
// setting and purchase listener for a new billing client. Alternative billing is never enabled.
package app.support;

import android.content.Context;

public final class ResourceHelper {
    public final Context context;
    public Object pendingPurchases;
    public Object listener;

    public ResourceHelper(Context context) {
        this.context = context;
    }

    public boolean usesAlternativeClient() {
        return false;
    }
}
