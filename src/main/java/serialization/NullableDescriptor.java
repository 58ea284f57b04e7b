/*
 * Wraps a TypeDescriptor to describe its nullable form. The wrapper reports isNullable as true and
 * appends '?' to the name. Every other query is forwarded to the wrapped descriptor. The set of
 * element names is computed once in the constructor, and equality and hashing depend only on the
 * wrapped descriptor.
 */
package serialization;

import app.lang.Intrinsics;
import app.model.descriptor.TypeDescriptor;
import app.util.CommonHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements TypeDescriptor, ElementSetSource {
    public final TypeDescriptor original;
    public final String serialName;
    public final Set<String> elementSet;

    public NullableDescriptor(TypeDescriptor original) {
        Intrinsics.checkNotNull(original, "original");
        this.original = original;
        // The name is the original's name plus '?', for example "kotlin.String" becomes
        // "kotlin.String?".
        this.serialName = original.getName() + '?';
        Intrinsics.checkNotNull(original, "<this>");
        Set set;
        // The original's own element set is reused when it offers one. Otherwise getModifiers() is
        // taken as the element count and the names at indices 0 to count-1 are collected. For
        // example, 3 gives the names at 0, 1 and 2. Duplicate names collapse into one entry, and a
        // count of 0 gives an empty set.
        if (original instanceof ElementSetSource) {
            set = ((ElementSetSource) original).getElementSet();
        } else {
            HashSet hashSet = new HashSet(original.getModifiers());
            int modifiers = original.getModifiers();
            for (int i = 0; i < modifiers; i++) {
                hashSet.add(original.getNameAt(i));
            }
            set = hashSet;
        }
        this.elementSet = set;
    }

    @Override 
    public final String getName() {
        return this.serialName;
    }

    @Override 
    public final boolean isNullable() {
        // Always true, even when the wrapped descriptor is not nullable.
        return true;
    }

    @Override 
    public final boolean equals(Object other) {
        // Two wrappers are equal when their originals are equal, and hashCode is 31 times the
        // original's hash, so equal wrappers hash the same.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullableDescriptor)) {
            return false;
        }
        TypeDescriptor otherOriginal = ((NullableDescriptor) other).original;
        if (!Intrinsics.areEqual(this.original, otherOriginal)) {
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        return this.original.hashCode() * 31;
    }

    @Override 
    public final String toString() {
        return this.original + "?";
    }

    @Override 
    public final CommonHelper getContainer() {
        return this.original.getContainer();
    }

    @Override 
    public final List getArgumentsAt(int index) {
        return this.original.getArgumentsAt(index);
    }

    @Override 
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override 
    public final TypeDescriptor getTypeArgument(int index) {
        return this.original.getTypeArgument(index);
    }

    @Override 
    public final String getNameAt(int index) {
        return this.original.getNameAt(index);
    }

    @Override 
    public final int getModifiers() {
        return this.original.getModifiers();
    }

    @Override 
    public final boolean isMarkedAt(int index) {
        return this.original.isMarkedAt(index);
    }

    @Override 
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override 
    public final int indexOfName(String name) {
        Intrinsics.checkNotNull(name, "name");
        return this.original.indexOfName(name);
    }

    @Override 
    public final Set getElementSet() {
        return this.elementSet;
    }
}
