// Stand-in for Google's data transport library's internal event store config, under the name the app's code imports; reached only by
// library code that the app does not run.
package store;

public final class PagingInfo {
    public final int batchSize;

    public PagingInfo(int batchSize) {
        this.batchSize = batchSize;
    }
}
