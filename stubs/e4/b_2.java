// Stand-in for Firebase Crashlytics's internal clock, under the name the app's code imports; reached only by library code
// that the app does not run.
package e4;

public interface b_2 {
}
