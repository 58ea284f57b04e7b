// Stand-in for a parameter object of Google SDKs that are not served (Play Billing's pending
// purchases parameters, the consent request parameters, an analytics listener handle). Nothing
// reads it; the kind only says which of them it stands for.
package params;

public final class PendingPurchasesSupport {
    public PendingPurchasesSupport(int kind) {
    }
}
