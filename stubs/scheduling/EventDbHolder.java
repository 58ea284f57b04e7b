// Stand-in for Google's data transport library's internal uploader, under the name the app's code imports; reached only by
// library code that the app does not run.
package scheduling;

public final class EventDbHolder {
    public Object eventStore;
    public Object metricsStore;
}
