// Stand-in for androidx.activity's internal report-fully-drawn executor (its pending runnable), under the name the app's
// code imports; reached only by library code that the app does not run.
package androidx.activity;

public final class j_2 {
    public Runnable t;
}
