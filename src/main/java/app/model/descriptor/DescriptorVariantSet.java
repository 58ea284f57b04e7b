/*
 * Five shared DescriptorVariantSet constants, created once by the static block when the class
 * first initializes. Each passes its argument through AbstractDescriptorSet to CommonHelper.
 */
package app.model.descriptor;

public final class DescriptorVariantSet extends AbstractDescriptorSet {
    public static final DescriptorVariantSet VARIANT_ONE;
    public static final DescriptorVariantSet VARIANT_TWO;
    public static final DescriptorVariantSet VARIANT_THREE;
    public static final DescriptorVariantSet VARIANT_FOUR;
    public static final DescriptorVariantSet VARIANT_FIVE;

    public DescriptorVariantSet(int i) {
        super(i);
    }

    static {
        // All five receive the same argument, 12, yet they remain five distinct object identities.
        VARIANT_ONE = new DescriptorVariantSet(12);
        VARIANT_TWO = new DescriptorVariantSet(12);
        VARIANT_THREE = new DescriptorVariantSet(12);
        VARIANT_FOUR = new DescriptorVariantSet(12);
        VARIANT_FIVE = new DescriptorVariantSet(12);
    }
}
