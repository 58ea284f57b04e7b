// Stand-in for the app-set-id service's internal binder proxy, under the name the app's code
// imports; reached only by library code that the app does not run.
package appset;

import android.os.IBinder;

public class ServiceCarrier {
    public final IBinder remote;
    public final String descriptor;

    public ServiceCarrier(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
