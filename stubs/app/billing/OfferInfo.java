// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails, under the name the app's
// code imports: an offer's pricing phases.
package app.billing;

import app.pricing.PhaseList;

public final class OfferInfo {
    public PhaseList details;
}
