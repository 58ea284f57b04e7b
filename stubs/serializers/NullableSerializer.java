// Stand-in for kotlinx.serialization's internal NullableSerializer (a serializer that also takes null), under the name the
// app's code imports; reached only by library code that the app does not run.
package serializers;

import serialization.Serializer;

public final class NullableSerializer implements Serializer {
    private final Serializer serializer;

    public NullableSerializer(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public Descriptor getDescriptor() {
        return () -> true;
    }
}
