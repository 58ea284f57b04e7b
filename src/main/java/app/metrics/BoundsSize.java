/*
 * Adds mutable width and height to the inherited x, y.
 */
package app.metrics;

public final class BoundsSize extends BaseCoordinates {
    public int height;
    public int width;
}
