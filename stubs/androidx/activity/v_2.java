// Stand-in for androidx.activity's internal back event, under the name the app's code imports; reached only by
// library code that the app does not run.
package androidx.activity;

public final class v_2 {
}
