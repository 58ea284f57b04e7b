// Stand-in for the media router's internal global router as the shrunk build used it (selected route t, controllers u
// and w, pending selection v), under the name the app's code imports; reached only by library code that the app does
// not run.
package m0;

import java.util.ArrayList;

import app.ui.callbacks.i;

public class w_2 {
    public z_2 t;
    public m_2 u;
    public Pending v;
    public m_2 w;

    public String b(y_2 provider, String id) {
        return id;
    }

    public void h(w_2 router, z_2 route, m_2 controller, int reason, Pending pending, ArrayList routes) {
    }

    public void o(z_2 route, i descriptor) {
    }

    /** A route selection waiting for its controller (provider a). */
    public static final class Pending {
        public y_2 a;
    }
}
