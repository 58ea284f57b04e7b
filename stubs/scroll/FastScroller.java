// Stand-in for RecyclerView's internal FastScroller (its drag state), under the name the app's code imports; reached
// only by library code that the app does not run.
package scroll;

public final class FastScroller {
    public int dragState;
}
