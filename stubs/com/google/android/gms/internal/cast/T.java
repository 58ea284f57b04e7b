// Stand-in for the Cast SDK's internal session analytics (not served here); reached only by
// library code that the app does not run.
package com.google.android.gms.internal.cast;

import android.content.Context;

import castclient.CastClient;
import registry.ListenerRegistry;
import castsession.SessionSettings;

public class T {
    public static boolean j;

    public final Context context;
    public final CastClient castClient;
    public final SessionSettings sessionSettings;
    public ListenerRegistry a;
    public final t_2 b;
    public final d_2 c;
    public long e;
    public Object g;
    public int h;

    public T(Context context, CastClient castClient, SessionSettings sessionSettings, t_2 sessionTracker, d_2 eventHandler) {
        this.context = context;
        this.castClient = castClient;
        this.sessionSettings = sessionSettings;
        this.b = sessionTracker;
        this.c = eventHandler;
    }
}
