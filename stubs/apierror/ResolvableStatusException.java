// Stand-in for Play services' ResolvableApiException (a failure that a resolution intent may fix), under the name the
// app's code imports; reached only by library code that the app does not run.
package apierror;

public class ResolvableStatusException extends ApiException {
    public ResolvableStatusException(Status status) {
        super(status);
    }
}
