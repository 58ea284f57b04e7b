// Stand-in for a Cast SDK internal (not served here): the kind-8 entry of AppUtils, shown as its
// value A.
package com.google.android.gms.internal.cast;

import app.billing.override.AppUtils;

public final class R1_2 extends AppUtils {
    public final Object A;

    public R1_2(Object value) {
        super(8);
        this.A = value;
    }

    @Override
    public long getSize() {
        return 0;
    }
}
