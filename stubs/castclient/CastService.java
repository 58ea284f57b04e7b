// Stand-in for the Cast SDK's internal service proxy, under the name the app's code imports;
// reached only by library code that the app does not run.
package castclient;

import android.os.IBinder;

public class CastService extends com.google.android.gms.internal.cast.a_2 {
    public CastService(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
