/*
 * Final CommonHelper subclass with two shared constants, FLAG_ONE and FLAG_TWO, both built with 12
 * in the static initializer but separate objects.
 */
package app.model.descriptor;

import app.util.CommonHelper;

public final class DescriptorFlagSet extends CommonHelper {
    public static final DescriptorFlagSet FLAG_ONE;
    public static final DescriptorFlagSet FLAG_TWO;

    public DescriptorFlagSet(int i) {
        super(i);
    }

    static {
        FLAG_ONE = new DescriptorFlagSet(12);
        FLAG_TWO = new DescriptorFlagSet(12);
    }
}
