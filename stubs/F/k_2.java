// Stand-in for androidx.core's internal font info (weight c, italic d), under the name the app's code imports; reached
// only by library code that the app does not run.
package F;

public final class k_2 {
    public int c;
    public boolean d;
}
