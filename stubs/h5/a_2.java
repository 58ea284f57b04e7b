// Stand-in for the measurement SDK's internal event listener (an app id, the event's bundle and name), under the name the
// app's code imports; reached only by library code that the app does not run.
package h5;

import android.os.Bundle;

public interface a_2 {
    void b(String appId, Bundle bundle, String name);
}
