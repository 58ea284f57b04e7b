// Stand-in for androidx.concurrent's internal Deferred-to-future completer, under the name the app's code imports; reached only by
// library code that the app does not run.
package S;

import j7.b0_2;
import u.h_2;

public final class i0_2 {
    public final h_2 completer;
    public final b0_2 deferred;
    public final int kind;

    public i0_2(h_2 completer, b0_2 deferred, int kind) {
        this.completer = completer;
        this.deferred = deferred;
        this.kind = kind;
    }
}
