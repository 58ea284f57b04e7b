// Stand-in for Play Billing's ProductDetails.PricingPhases, under the name the app's code imports:
// the phases (PhaseInfo) of an offer.
package app.pricing;

import java.util.ArrayList;

public final class PhaseList {
    public ArrayList list;
}
