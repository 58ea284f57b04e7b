// Stand-in for Google Mobile Ads' internal adapter status, under the name the app's code imports; reached only by library
// code that the app does not run.
package m2;

public final class q_2 {
}
