// Stand-in for Guava's internal future failure holder, under the name the app's code imports; reached only by
// library code that the app does not run.
package futures;

public final class FutureResult {
}
