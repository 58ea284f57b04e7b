// Stand-in for androidx.concurrent's internal CallbackToFutureAdapter.Completer, under the name the app's code imports; reached only by
// library code that the app does not run.
package u;

public final class h_2 {
}
