// Stand-in for androidx.activity's internal fully-drawn reporter step, under the name the app's code imports; reached
// only by library code that the app does not run.
package androidx.activity;

public final class m_2 {
    public static void a(m_2 reporter) {
    }
}
