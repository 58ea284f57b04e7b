// Stand-in for a short name that the shrunk build gave a merged library task (a measurement event post, the hover step of
// a cascading menu), under the name the app's code imports; reached only by library code that the app does not run.
package I;

import android.os.Bundle;

public final class b0_2 implements Runnable {
    public final int kind;
    public final Object[] values;

    public b0_2(Object owner, String appId, String name, Bundle bundle) {
        this.kind = 0;
        this.values = new Object[]{owner, appId, name, bundle};
    }

    public b0_2(int kind, Object owner, Object nextInfo, Object item, Object menu, boolean flag) {
        this.kind = kind;
        this.values = new Object[]{owner, nextInfo, item, menu, flag};
    }

    @Override
    public void run() {
    }
}
