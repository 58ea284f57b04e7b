// Stand-in for Firebase's internal component container, under the name the app's code imports; reached only by
// library code that the app does not run.
package components;

public interface SuggestRequest {
    Object get(Class type);
}
