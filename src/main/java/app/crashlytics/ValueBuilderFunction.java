/*
 * Maps an InputValue to a built result in which only the value slot of the builder's current
 * ValueImpl is replaced. Items, identity, meta, image reference and extras are kept unchanged.
 */
package app.crashlytics;

import com.google.android.gms.internal.ads.ql;

import java.util.List;
import java.util.function.Function;

import app.report.Identity;
import app.report.ImageRef;
import app.report.InputValue;
import app.report.MetaRef;
import app.report.Parts;
import app.report.PartsBuilder;
import app.report.Result;
import app.report.ValueBuilder;
import app.report.ValueImpl;

/**
 * Rebuilds the builder's parts with the given input value, keeping the other properties.
 */
public final class ValueBuilderFunction implements Function {
    public final ValueBuilder builder;

    public ValueBuilderFunction(ValueBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Object apply(Object inputValue) {
        InputValue value = (InputValue) inputValue;
        // Built before the extras check, so this runs even when the call then throws.
        Result result = this.builder.build();
        Parts parts = this.builder.parts;
        PartsBuilder partsBuilder = parts.build();
        ValueImpl current = parts.value;
        List list = current.items;
        ImageRef imageRef = current.ref;
        List list2 = current.extras;
        // extras is required; when it is null, an IllegalStateException naming the missing
        // binaries property is thrown instead.
        if (list2 != null) {
            MetaRef metaRef = current.meta;
            Identity identity = current.ident;
            // The input goes into the fourth constructor slot, between meta and the image
            // reference.
            partsBuilder.value = new ValueImpl(list, identity, metaRef, value, imageRef, list2);
            result.parts = partsBuilder.build();
            return result.build();
        } else {
            StringBuilder sb = new StringBuilder();
            if (null == current.extras) {
                sb.append(" binaries");
            }
            throw new IllegalStateException(ql.l("Missing required properties:", sb));
        }
    }
}
