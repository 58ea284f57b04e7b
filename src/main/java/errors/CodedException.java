package errors;

/**
 * A request failure that carries the code its listener reacts to, such as 520 for no more pages.
 */
public class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
