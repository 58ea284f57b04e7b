/*
 * Checked exception extending IllegalAccessException that carries only a message.
 */
package app.error;

public final class PermissionException extends IllegalAccessException {

    public PermissionException(String message) {
        super(message);
    }
}
