// Stand-in for WorkManager's internal preference row, under the name the app's code imports;
// reached only by library code that the app does not run.
package worker;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
