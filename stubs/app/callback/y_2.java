// Stand-in for a short name that the shrunk build gave a merged library callback; kind 11 completes a future with the
// body of a successful retrofit response or fails it; reached only by library code that the app does not run.
package app.callback;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class y_2 implements Callback {
    public final int kind;
    public final Object target;

    public y_2(int kind) {
        this(kind, null);
    }

    public y_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            ((CompletableFuture) target).complete(response.body());
        } else {
            ((CompletableFuture) target).completeExceptionally(new IllegalStateException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable failure) {
        ((CompletableFuture) target).completeExceptionally(failure);
    }
}
