// Stand-in for Play services' internal remote call (client, completion), under the name the app's
// code imports.
package apicall;

import android.os.RemoteException;

public interface DownloadStateListener {
    void accept(Object client, Object completion) throws RemoteException;
}
