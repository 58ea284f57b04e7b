// Stand-in for the fragment library's internal launched-fragment record (who-string s, request code t), under the name
// the app's code imports; reached only by library code that the app does not run.
package androidx.fragment.app;

public final class C_2 {
    public String s;
    public int t;
}
