// Stand-in for Glide's internal experiments builder, under the name the app's code imports; reached
// only by library code that the app does not run.
package com.bumptech.glide;

import java.util.HashMap;

public final class g_2 {
    public final HashMap a = new HashMap();
}
