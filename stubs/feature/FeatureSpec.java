// Stand-in for Play services' internal feature descriptor, under the name the app's code imports;
// reached only by library code that the app does not run.
package feature;

public final class FeatureSpec {
    public final String name;
    public final long version;

    public FeatureSpec(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
