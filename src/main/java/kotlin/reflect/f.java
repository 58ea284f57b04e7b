package kotlin.reflect;

/** The app's own string helper, kept under the package name its callers use. */
public abstract class f {

    /** True for a null or empty text. */
    public static final boolean i(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Called after fast save is switched on; the switch's own listener does the work. */
    public static final void k() {
    }
}
