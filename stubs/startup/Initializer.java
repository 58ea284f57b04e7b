// Stand-in for a library's internal start-up step, under the name the app's code imports; reached only by library code
// that the app does not run.
package startup;

public interface Initializer {
    void initialize();
}
