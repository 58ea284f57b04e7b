/*
 * Throws IllegalArgumentException with the given message whenever the condition is false.
 */
package preconditions;

public abstract class ArgumentChecks {

    public static final void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
