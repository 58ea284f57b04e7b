// Stand-in for the Play Billing library's internal fixed billing results, under the name the app's code imports; reached only by library
// code that the app does not run.
package app.billing.override;

public final class BillingResults {
    public static final BillingResults ERROR = new BillingResults(6, "An internal error occurred.");

    public final int responseCode;
    public final String message;

    public BillingResults(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }
}
