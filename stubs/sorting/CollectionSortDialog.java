// Stand-in for Guava's internal memoizing supplier, under the name the app's code imports; reached
// only by library code that the app does not run. The first get asks the delegate, later ones
// return that value.
package sorting;

public class CollectionSortDialog extends HistorySortDialog implements java.io.Serializable {
    public CollectionSortDialog(SortDialog delegate) {
        super(delegate);
    }
}
