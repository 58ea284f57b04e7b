// Stand-in for the media router's internal provider entry, under the name the app's code imports; reached only by library
// code that the app does not run.
package m0;

public final class y_2 {
}
