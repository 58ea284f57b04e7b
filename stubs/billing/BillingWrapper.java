// Stand-in for the billing library's internal client holder, under the name the app's code
// imports; reached only by library code that the app does not run.
package billing;

public class BillingWrapper {
    public Object client;
}
