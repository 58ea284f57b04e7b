/*
 * Exception that carries the list of missing fields with its message, chained to a cause that must
 * itself be a MissingFieldsException.
 */
package app.ads.fields;

import java.util.ArrayList;

public final class MissingFieldsException extends BaseException {
    public final ArrayList missingFields;

    public MissingFieldsException(ArrayList missingFields, String message, MissingFieldsException cause) {
        super(message, cause);
        this.missingFields = missingFields;
    }
}
