/*
 * Contract for a codec that parses an xn response into an object, exposes its TypeDescriptor, and
 * writes an object through a ValueWriter.
 */
package app.ads.fields;

import app.model.descriptor.TypeDescriptor;
import app.ui.callbacks.ValueWriter;

import com.google.android.gms.internal.ads.xn;

public interface ResponseCodec {
    Object parse(xn response);

    TypeDescriptor getConfig();

    void write(ValueWriter writer, Object obj);
}
