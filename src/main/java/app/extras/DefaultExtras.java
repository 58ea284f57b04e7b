/*
 * Holds a shared `DEFAULT` instance of `l_2`, built with argument 2.
 */
package app.extras;

import O3.l_2;

public final class DefaultExtras extends l_2 {
    public static final DefaultExtras DEFAULT = new DefaultExtras(2);

    public DefaultExtras(int i) {
        super(i);
    }
}
