// Stand-in for a library's internal saved-state callback (told the bundle it saved), under the name the app's code
// imports; reached only by library code that the app does not run.
package callbacks;

import android.os.Bundle;

public interface HostCallback {
    void onCreate(Bundle savedState);
}
