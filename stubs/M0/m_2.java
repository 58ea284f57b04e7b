// Stand-in for androidx.webkit's internal holder of the WebView glue, under the name the app's code imports; reached
// only by library code that the app does not run.
package M0;

public final class m_2 {
    public static final b_2 a = new b_2();

    private m_2() {
    }
}
