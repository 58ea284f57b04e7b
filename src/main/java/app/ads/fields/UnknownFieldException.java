/*
 * Exception for an unrecognised field, built either from a plain message or from an index passed
 * to ql.k together with a fixed prefix text.
 */
package app.ads.fields;

import com.google.android.gms.internal.ads.ql;

public class UnknownFieldException extends BaseException {
    public UnknownFieldException(int index) {
        super(ql.k(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
