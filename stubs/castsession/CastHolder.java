// Stand-in for the Cast SDK's internal session context, under the name the app's code imports;
// reached only by library code that the app does not run.
package castsession;

import android.content.Context;

import castclient.CastClient;

public class CastHolder {
    public Context context;
    public CastClient castClient;
    public SessionSettings sessionSettings;
    public com.google.android.gms.internal.cast.t_2 sessionTracker;
    public com.google.android.gms.internal.cast.d_2 eventHandler;
}
