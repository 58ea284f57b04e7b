/*
 * Four shared DescriptorKindSet constants, created once by the static initializer when the class
 * first initializes. Each passes 12 through AbstractDescriptorKind to CommonHelper, yet they are
 * four separate objects.
 */
package app.model.descriptor;

public final class DescriptorKindSet extends AbstractDescriptorKind {
    public static final DescriptorKindSet KIND_ONE;
    public static final DescriptorKindSet KIND_TWO;
    public static final DescriptorKindSet KIND_THREE;
    public static final DescriptorKindSet KIND_FOUR;

    public DescriptorKindSet(int i) {
        super(i);
    }

    static {
        KIND_ONE = new DescriptorKindSet(12);
        KIND_TWO = new DescriptorKindSet(12);
        KIND_THREE = new DescriptorKindSet(12);
        KIND_FOUR = new DescriptorKindSet(12);
    }
}
