// Stand-in for the data transport's internal encoding name, under the name the app's code imports;
// reached only by library code that the app does not run.
package transport;

public final class ProtoEncoding {
    public final String name;

    public ProtoEncoding(String name) {
        this.name = name;
    }
}
