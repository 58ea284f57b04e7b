// Stand-in for Apache Commons Lang's internal TypeUtils, under the name the app's code imports; reached only by
// library code that the app does not run.
package org.apache.commons.lang3.reflect;

import java.lang.reflect.Type;

public final class a_2 {
    public static String q(Type type) {
        return type.getTypeName();
    }
}
