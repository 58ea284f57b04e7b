package itemdivider;

/**
 * How a DividerDecoration draws its lines: COLOR fills them with the paint's colour.
 */
public enum DividerType {
    COLOR
}
