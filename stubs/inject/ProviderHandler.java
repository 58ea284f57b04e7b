// Stand-in for Firebase's internal deferred handler, under the name the app's code imports; reached only by
// library code that the app does not run.
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
