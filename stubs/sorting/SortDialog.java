// Stand-in for Guava's Supplier under the name the app's code imports; reached only by library
// code that the app does not run.
package sorting;

public interface SortDialog {
    Object get();
}
