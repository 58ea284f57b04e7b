/*
 * Adds a mutable depth value to the inherited x, y.
 */
package app.metrics;

public final class DepthCoordinates extends BaseCoordinates2D {
    public int depth;
}
