// Stand-in for media3's internal SimpleBasePlayer lambda, under the name the app's code imports; reached only by
// library code that the app does not run.
package media3.internal;

import com.google.common.util.concurrent.ListenableFuture;

public final class SimpleBasePlayer {
    public static void p(SimpleBasePlayer player, ListenableFuture future) {
    }
}
