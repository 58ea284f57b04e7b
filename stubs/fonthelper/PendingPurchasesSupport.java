// Stand-in for emoji2's internal font provider helper, under the name the app's code imports; reached only by library
// code that the app does not run.
package fonthelper;

public final class PendingPurchasesSupport {
}
