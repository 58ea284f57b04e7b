// Stand-in for Google's data transport library's internal Priority, under the name the app's code imports; reached only by
// library code that the app does not run.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
