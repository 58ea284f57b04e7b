// Stand-in for androidx.activity's internal back event action, under the name the app's code imports; reached only by
// library code that the app does not run.
package androidx.activity;

public final class d_2 {
    public final v_2 event;
    public final l_2 owner;

    public d_2(v_2 event, l_2 owner) {
        this.event = event;
        this.owner = owner;
    }
}
