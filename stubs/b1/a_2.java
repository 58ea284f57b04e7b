// Stand-in for androidx.core's internal compat typeface implementation, under the name the app's code imports; reached
// only by library code that the app does not run.
package b1;

public interface a_2 {
}
