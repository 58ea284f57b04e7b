// Stand-in for a library's internal null marker of a state cell, under the name the app's code imports; reached only by
// library code that the app does not run.
package flowinternal;

public final class StateSentinel {
    public static final Object NULL_VALUE = new Object();

    private StateSentinel() {
    }
}
