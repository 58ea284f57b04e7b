// Stand-in for the dependency-injection library's internal Provider (javax.inject style), under the
// name the app's code imports; reached only by library code that the app does not run.
package N6;

public interface a_2 {
    Object get();
}
