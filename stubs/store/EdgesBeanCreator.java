// Stand-in for Google's data transport library's internal event metadata entry, under the name the app's code imports; reached only by
// library code that the app does not run.
package store;

public final class EdgesBeanCreator {
    public final String key;
    public final String value;

    public EdgesBeanCreator(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
