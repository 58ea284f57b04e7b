// Stand-in for the Cast SDK's internal media router tracker (not served here); reached only by
// library code that the app does not run.
package com.google.android.gms.internal.cast;

import java.util.ArrayList;

import castclient.CastLogger;

public class t_2 {
    public static final CastLogger i = new CastLogger("MediaRouterProxy");
    public final ArrayList b = new ArrayList();
}
