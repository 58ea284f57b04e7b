// Stand-in for androidx.concurrent's internal CallbackToFutureAdapter.Resolver, under the name the app's code imports; reached only by
// library code that the app does not run.
package u;

public interface i {
    Object e(h_2 completer);
}
