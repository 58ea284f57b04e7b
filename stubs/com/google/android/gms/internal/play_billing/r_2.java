// Stand-in for a Play Billing internal kept under a short name by the shrunk build: an unmodifiable
// copy of a list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static List p(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
