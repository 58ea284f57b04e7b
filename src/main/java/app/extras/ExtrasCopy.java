/*
 * Creates an `l_2` whose map `s` starts as a copy of another instance's entries. The int
 * constructor copies `DefaultExtras.DEFAULT` whatever its argument.
 */
package app.extras;

import O3.l_2;

import b7.h_2;

import java.util.LinkedHashMap;

public final class ExtrasCopy extends l_2 {
    public ExtrasCopy(int i) {
        this(DefaultExtras.DEFAULT);
    }

    public ExtrasCopy(l_2 initialExtras) {
        super(2);
        h_2.f(initialExtras, "initialExtras");
        ((LinkedHashMap) this.s).putAll((LinkedHashMap) initialExtras.s);
    }
}
