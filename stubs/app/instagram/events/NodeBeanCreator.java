// Stand-in for Firebase's internal library version entry, under the name the app's code imports; reached only by
// library code that the app does not run.
package app.instagram.events;

public final class NodeBeanCreator {
    public final String name;
    public final String version;

    public NodeBeanCreator(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
