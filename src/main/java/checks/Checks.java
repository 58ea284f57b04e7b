/*
 * The null checks return their argument unchanged, so a call can wrap an expression in place.
 */
package checks;

import android.os.Looper;

/** Null and thread checks that throw at once instead of failing later. */
public abstract class Checks {

    public static final <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static final <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static final void checkMainThread(String message) {
        // A thread without a looper gets null from myLooper, which never equals the main looper,
        // so it throws too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
