// Stand-in for Firebase Crashlytics's internal crash handler owner (its controller w), under the name the app's code
// imports; reached only by library code that the app does not run.
package i4;

public final class k_2 {
    public m_2 w;
}
