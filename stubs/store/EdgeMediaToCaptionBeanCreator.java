// Stand-in for Google's data transport library's internal critical section, under the name the app's code imports; reached only by
// library code that the app does not run.
package store;

public interface EdgeMediaToCaptionBeanCreator {
    Object deleteEvents();
}
