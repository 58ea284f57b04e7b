/*
 * Read-only view of a described type: its name, modifiers, annotations, nullability and inline
 * flag, plus indexed lookup of names, argument lists, type arguments and marks.
 */
package app.model.descriptor;

import app.util.CommonHelper;

import java.util.List;

public interface TypeDescriptor {
    List getAnnotations();

    List getArgumentsAt(int i);

    CommonHelper getContainer();

    int getModifiers();

    String getName();

    String getNameAt(int i);

    TypeDescriptor getTypeArgument(int i);

    int indexOfName(String str);

    boolean isInline();

    boolean isMarkedAt(int i);

    boolean isNullable();
}
