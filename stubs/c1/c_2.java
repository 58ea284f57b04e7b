// Stand-in for Play Billing's BillingResult (com.android.billingclient, kept under a short name by
// the shrunk build): a: the response code, 0 for OK, 3 for billing unavailable.
package c1;

public final class c_2 {
    public final int a;

    public c_2(int responseCode) {
        this.a = responseCode;
    }
}
