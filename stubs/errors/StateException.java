// Stand-in for a library's internal state error, under the name the app's code imports; reached only by library code that
// the app does not run.
package errors;

public final class StateException extends RuntimeException {
    public final int code;

    public StateException(int code, byte unused) {
        super("Illegal state " + code);
        this.code = code;
    }
}
