// Stand-in for androidx.webkit's internal feature type, under the name the app's code imports; reached only by library
// code that the app does not run.
package M0;

public interface d_2 {
}
