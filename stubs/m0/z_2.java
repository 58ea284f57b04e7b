// Stand-in for the media router's internal route (provider, id, unique id), under the name the app's code imports;
// reached only by library code that the app does not run.
package m0;

import java.util.ArrayList;

import app.ui.callbacks.i;

public final class z_2 {
    public final y_2 provider;
    public final String id;
    public final String uniqueId;

    public z_2(y_2 provider, String id, String uniqueId) {
        this.provider = provider;
        this.id = id;
        this.uniqueId = uniqueId;
    }

    public void i(i descriptor) {
    }

    public void n(ArrayList routes) {
    }
}
