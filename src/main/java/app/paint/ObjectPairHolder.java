package app.paint;

/**
 * Type of the per-mode drawers that CircleDrawer keeps; CircleDrawer itself reads none of their
 * members.
 */
public class ObjectPairHolder {
}
