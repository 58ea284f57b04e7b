// Stand-in for Play Billing's ProductDetails.PricingPhase, under the name the app's code imports:
// the price as shown (text) and the number that the app orders offers by (purchaseTime).
package app.billing;

public final class PhaseInfo {
    public String text;
    public long purchaseTime;
}
