// Stand-in for Google's data transport library's internal dropped-event reason, under the name the app's code imports; reached only by
// library code that the app does not run.
package errors;

public enum ErrorCode {
    INVALID_PAYLOD
}
