// Stand-in for RecyclerView's PagerSnapHelper as the shrunk build attached it by hand (PagerLayoutManager): a is the
// attached list, b the scroll listener that snaps once a scroll settles, f() takes the list over and snaps it. Snapping
// and flings are PagerSnapHelper's own.
package androidx.recyclerview.widget;

public class C_2 extends PagerSnapHelper {
    public RecyclerView a;
    public final RecyclerView.OnScrollListener b = new RecyclerView.OnScrollListener() {
        private boolean scrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                f();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    /** Makes a the list that flings and snaps act on, and snaps it to the view nearest its snap point. */
    public void f() {
        mRecyclerView = a;
        snapToTargetExistingView();
    }
}
