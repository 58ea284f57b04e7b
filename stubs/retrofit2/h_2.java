// Stand-in for retrofit's internal CompletableFuture call adapter future (cancelling it cancels the call), under the name
// the app's code imports; reached only by library code that the app does not run.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public final class h_2 extends CompletableFuture {
    private final Call call;

    public h_2(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
