// Stand-in for kotlinx.serialization's KSerializer (its descriptor says whether the value may be null), under the name the
// app's code imports; reached only by library code that the app does not run.
package serialization;

public interface Serializer {
    Descriptor getDescriptor();

    interface Descriptor {
        boolean isNullable();
    }
}
