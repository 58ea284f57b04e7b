// Stand-in for androidx.activity's internal back callback owner, under the name the app's code imports; reached only by
// library code that the app does not run.
package androidx.activity;

public final class l_2 {
    public interface Queue {
        void a(d_2 action);
    }

    public Queue s;
}
