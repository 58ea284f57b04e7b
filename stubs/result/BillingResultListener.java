// Stand-in for the billing library's internal activity result callback, under the name the app's
// code imports.
package result;

public interface BillingResultListener {
    void handleBillingResult(Object result);
}
