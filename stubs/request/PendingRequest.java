// Stand-in for the Play Billing library's internal pending override request, under the name the app's code imports; reached only by library
// code that the app does not run.
package request;

public final class PendingRequest {
}
