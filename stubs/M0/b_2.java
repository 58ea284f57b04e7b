// Stand-in for androidx.webkit's internal WebView glue, under the name the app's code imports; reached only by library
// code that the app does not run.
package M0;

public final class b_2 {
}
