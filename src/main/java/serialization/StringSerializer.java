/*
 * Singleton serializer for strings. parse returns what the decoder's l() gives. write writes a
 * non-null String through the encoder. getConfig returns one shared descriptor named
 * "kotlin.String".
 */
package serialization;

import com.google.android.gms.internal.ads.xn;

import app.ads.fields.ResponseCodec;
import app.lang.Intrinsics;
import app.model.descriptor.DescriptorVariantSet;
import app.model.descriptor.TypeDescriptor;
import app.ui.callbacks.ValueWriter;

public final class StringSerializer implements ResponseCodec {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final GlideUtils stringDescriptor = new GlideUtils("kotlin.String", DescriptorVariantSet.VARIANT_FIVE);

    @Override 
    public final Object parse(xn decoder) {
        return decoder.l();
    }

    @Override 
    public final void write(ValueWriter encoder, Object value) {
        // A value that is not a String fails the cast with ClassCastException, and null is
        // rejected by checkNotNull before anything is written.
        String value2 = (String) value;
        Intrinsics.checkNotNull(value2, "value");
        encoder.writeString(value2);
    }

    @Override 
    public final TypeDescriptor getConfig() {
        return stringDescriptor;
    }
}
