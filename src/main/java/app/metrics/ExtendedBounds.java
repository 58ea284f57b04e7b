/*
 * Adds mutable left, top, right and bottom edges to x, y.
 */
package app.metrics;

public final class ExtendedBounds extends BaseCoordinates {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
